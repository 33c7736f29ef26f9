package app.car.presenter;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

import app.contract.model.BlankPayModel;
import app.mvp.view.ProgressView;

/**
 * Frees the model when the view is destroyed; skipped if no model was attached.
 */
public class ParkPresenter extends BasePresenter<BlankPayModel, ProgressView> {

    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
    }

    public void release() {

    }

}
