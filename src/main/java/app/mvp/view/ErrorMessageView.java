package app.mvp.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * View contract for screens that show loading state, plain messages and errors.
 */
public interface ErrorMessageView extends BaseView {

    void showLoading();

    void showMessage(String message);

    void hideLoading();

    void showError(String message);
}
