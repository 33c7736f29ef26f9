/*
 * Issues no requests; its one job is to release its BlankPropertyModel, when set, once the view is
 * destroyed.
 */
package app.car.presenter;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

import app.contract.model.BlankPropertyModel;
import app.mvp.view.EmptyView;

public class ModelReleasePresenter extends BasePresenter<BlankPropertyModel, EmptyView> {

    public void onViewDetach() {

    }

    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
    }

}
