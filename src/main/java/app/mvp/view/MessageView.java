package app.mvp.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Offers four message kinds: plain, bind result, warning and success.
 */
public interface MessageView extends BaseView {

    void showLoading();

    void showMessage(String message);

    void hideLoading();

    void showResult(String message);

    void showWarning(String message);

    void showSuccess(String message);
}
