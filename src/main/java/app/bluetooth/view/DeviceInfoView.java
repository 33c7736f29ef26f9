package app.bluetooth.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Besides display callbacks, this view returns device name and code to callers.
 */
public interface DeviceInfoView extends BaseView {
    void showError(String reason);

    void showDeviceName(String deviceName);

    String getDeviceName();

    String getDeviceCode();

    void showStatus(int status, String userName);

    void showEmpty();
}
