/*
 * Receives a single QrCodePasswordBean for display, an error reason, or an empty-state signal.
 */
package app.bluetooth.view;

import com.an.common.bean.QrCodePasswordBean;
import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Same callbacks as QrPasswordView.
 */
public interface QrPasswordDetailView extends BaseView {
    void showError(String reason);

    void showQrPassword(QrCodePasswordBean bean);

    void showEmpty();
}
