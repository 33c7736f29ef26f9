/*
 * View callbacks for a string result, an error or a message, plus loading state.
 */
package app.view.contract;

import com.zallelin.libmvpbase.app.view.BaseView;

public interface CodeView extends BaseView {
    void onStart();
    void onSuccess(String result);
    void onFinish();
    void onError(String ex);
    void showMessage(String msg);
    void onLoading();
    void hideLoading();
}
