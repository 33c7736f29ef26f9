/*
 * Issues no requests; it only releases its BlankQueryModel, when set, as the RetryView is
 * destroyed.
 */
package app.car.presenter;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

import app.contract.model.BlankQueryModel;
import app.mvp.view.RetryView;

public class ModelReleasePresenterB extends BasePresenter<BlankQueryModel, RetryView> {

    public void onViewDetach() {

    }

    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
    }
}
