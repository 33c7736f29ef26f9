/*
 * A view that supplies phone, verification code and password, and receives the registration
 * result, password-change messages, errors and loading state.
 */
package app.view.contract;

import com.an.common.bean.PlusRegisterResultBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface PlusRegisterView extends BaseView {
    void onStart();
    void onRegisterSuccess(PlusRegisterResultBean registerResultBean);
    void onError(String error);
    void onFinish();
    void onPasswordChanged(String msg);
    String getPhone();
    String getVerifyCode();
    String getPassword();
    void onLoading();
    void hideLoading();
}
