package app.bluetooth.presenter;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

import app.bluetooth.model.HouseSettingsModel;
import app.bluetooth.view.HouseSettingsView;

/**
 * The model may be unset, so release runs only when it exists.
 */
public class HouseSettingsPresenter extends BasePresenter<HouseSettingsModel, HouseSettingsView> {

    @Override
    public void onViewDestroy() {
        // Model release happens here; releaseModel leaves it untouched.
        if (null != model) {
            model.release();
        }
    }

    public void releaseModel() {

    }
}
