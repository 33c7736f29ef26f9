/*
 * Pairs a LightModel with a ToastView and sends no requests; when the view is destroyed, it
 * releases the model if one is set.
 */
package app.bluetooth.presenter;

import app.bluetooth.model.LightModel;
import app.bluetooth.view.ToastView;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;

public class SimplePresenterThree extends BasePresenter<LightModel, ToastView> {
    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
    }

    public void release() {

    }
}
