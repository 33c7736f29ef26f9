/*
 * Receives a list of QrCodePasswordBean items, a plain message, an error reason, or an empty-state
 * signal.
 */
package app.bluetooth.view;

import com.an.common.bean.QrCodePasswordBean;
import com.zallelin.libmvpbase.app.view.BaseView;

import java.util.List;

public interface QrPasswordListView extends BaseView {
    void showError(String reason);

    void showQrPasswords(List<QrCodePasswordBean> bean);

    void showMessage(String msg);

    void showEmpty();
}
