/*
 * Presenter with no queries; its only job is to release the model, when present, once the view is
 * destroyed.
 */
package app.car.presenter;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

import app.contract.model.BlankParkModel;
import app.mvp.view.FaceView;

public class PayPresenter extends BasePresenter<BlankParkModel, FaceView> {

    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
    }

    public void release() {

    }
}
