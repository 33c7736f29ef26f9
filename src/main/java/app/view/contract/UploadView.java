/*
 * A view that supplies phone and code, and receives loaded image bytes, failures, errors, tips and
 * loading state.
 */
package app.view.contract;

import com.zallelin.libmvpbase.app.view.BaseView;

public interface UploadView extends BaseView {
    void onStart();
    void showFailure(String message);
    void onImageLoaded(byte[] bytes);
    void onFinish();
    String getPhone();
    String getCode();
    void showError(String error);
    void showTip(String msg);
    void onLoading();
    void hideLoading();
}
