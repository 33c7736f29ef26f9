package app.mvp.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * View contract for screens that show loading state, plain messages and the result of a submit.
 */
public interface ErrorMessageView extends BaseView {

    void showLoading();

    void showMessage(String message);

    void hideLoading();

    void onSubmitted(String result);
}
