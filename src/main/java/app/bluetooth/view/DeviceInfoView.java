package app.bluetooth.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Besides display callbacks, this view returns the user's phone and login token to callers.
 */
public interface DeviceInfoView extends BaseView {
    void showError(String reason);

    void showBluetoothCode(String bluetoothCode);

    String getPhone();

    String getToken();

    void showStatus(int status, String message);

    void showEmpty();
}
