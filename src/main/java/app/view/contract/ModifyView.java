/*
 * A view that supplies a phone number and a verification code, and is told whether the code was
 * verified.
 */
package app.view.contract;

import com.zallelin.libmvpbase.app.view.BaseView;

public interface ModifyView extends BaseView {
    void onStart();
    void onVerifyFailed(String message);
    void onFinish();
    void onCodeVerified(String msg);
    String getPhone();
    String getVerifyCode();
    void onLoading();
    void hideLoading();
}
