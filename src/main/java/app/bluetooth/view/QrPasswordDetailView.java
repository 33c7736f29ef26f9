package app.bluetooth.view;

import com.an.common.bean.QrCodePasswordBean;
import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Same callbacks as QrPasswordView, except for its hideLoading13 name.
 */
public interface QrPasswordDetailView extends BaseView {
    void showError(String reason);

    void hideLoading13();

    void showQrPassword(QrCodePasswordBean bean);

    void showEmpty();
}
