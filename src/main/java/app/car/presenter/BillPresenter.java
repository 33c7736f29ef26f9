/*
 * Presenter that sends no requests of its own; when the view is destroyed it releases the model if
 * one is set.
 */
package app.car.presenter;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

import app.contract.model.BlankBillModel;
import app.mvp.view.ContentView;

public class BillPresenter extends BasePresenter<BlankBillModel, ContentView> {

    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
    }

    public void release() {

    }

}
