/*
 * Pairs an IntercomModel with a RetryView and sends no requests; when the view is destroyed, it
 * releases the model if one is set.
 */
package app.bluetooth.presenter;

import app.bluetooth.model.IntercomModel;
import app.bluetooth.view.RetryView;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;

public class SimplePresenterTwo extends BasePresenter<IntercomModel, RetryView> {
    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
    }

    public void release() {

    }
}
