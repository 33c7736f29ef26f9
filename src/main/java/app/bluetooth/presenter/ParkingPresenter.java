package app.bluetooth.presenter;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

import app.bluetooth.model.ParkingModel;
import app.bluetooth.view.ParkingView;

/**
 * Releases the model on view destroy, and only when it was set.
 */
public class ParkingPresenter extends BasePresenter<ParkingModel, ParkingView> {
    @Override
    public void onViewDestroy() {
        if (null != model) {
            model.release();
        }
    }

    public void releaseModel() {

    }

}
