/*
 * Shows one QrCodePasswordBean, an error reason, or an empty state, and has no message callback.
 */
package app.bluetooth.view;

import com.an.common.bean.QrCodePasswordBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface QrPasswordView extends BaseView {
    void showError(String reason);

    void showQrPassword(QrCodePasswordBean bean);

    void showEmpty();
}
