/*
 * Pairs a HouseSettingsModel with a ShortPassQrView and sends no requests of its own.
 * onViewDestroy releases the model only when one has been set.
 */
package app.plus.bluetooth.presenter;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

import app.bluetooth.model.HouseSettingsModel;
import app.plus.bluetooth.view.ShortPassQrView;

public class ShortPassQrPresenter extends BasePresenter<HouseSettingsModel, ShortPassQrView> {

    @Override
    public void onViewDestroy() {
        if (null != model) {
            model.release();
        }
    }

    public void releaseModel() {

    }
}
