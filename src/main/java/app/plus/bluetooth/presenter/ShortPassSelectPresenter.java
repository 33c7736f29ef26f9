/*
 * Binds a ParkingModel to a ShortPassSelectView and has no request methods. Its only work is to
 * release a non-null model when the view is destroyed.
 */
package app.plus.bluetooth.presenter;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

import app.bluetooth.model.ParkingModel;
import app.plus.bluetooth.view.ShortPassSelectView;

public class ShortPassSelectPresenter extends BasePresenter<ParkingModel, ShortPassSelectView> {
    @Override
    public void onViewDestroy() {
        if (null != model) {
            model.release();
        }
    }

    public void releaseModel() {

    }

}
