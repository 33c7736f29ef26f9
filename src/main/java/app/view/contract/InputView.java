/*
 * View callbacks for a string result, an error or a message, with start, finish and loading hooks.
 */
package app.view.contract;

import com.zallelin.libmvpbase.app.view.BaseView;

public interface InputView extends BaseView {
    void onStart();
    void onSuccess(String result);
    void onFinish();
    void onError(String ex);
    void onMessage(String msg);
    void onLoading();
    void hideLoading();
}
