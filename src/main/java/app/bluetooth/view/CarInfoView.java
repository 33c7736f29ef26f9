/*
 * Display callbacks for an error reason, a plain message, or an empty state.
 */
package app.bluetooth.view;

import com.zallelin.libmvpbase.app.view.BaseView;

public interface CarInfoView extends BaseView {
    void showError(String reason);

    void showMessage(String msg);

    void showEmpty();
}
