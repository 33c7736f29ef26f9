/*
 * Binds a CameraModel to a ProgressView without sending any request; its only work is releasing
 * the model, when one is set, once the view is destroyed.
 */
package app.bluetooth.mvp.presenter;

import app.bluetooth.model.CameraModel;
import app.bluetooth.view.ProgressView;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;

public class VisitorPasswordPresenter extends BasePresenter<CameraModel, ProgressView> {
    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
    }

    public void release() {

    }
}
