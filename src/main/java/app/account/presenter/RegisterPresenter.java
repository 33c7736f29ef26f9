/*
 * Builds the registration and password-change requests from the phone, verification code and
 * password that the PlusRegisterView exposes, Base64-encoding only the phone and serializing the
 * bean with a lazily created Gson. Both methods call onLoading first, and each callback delivers
 * its result or a prefixed error text before calling hideLoading, so every request that completes
 * through a callback ends the loading state. Registration yields a PlusRegisterResultBean, while
 * the password change takes an optional token and reports a fixed confirmation. onViewDestroy
 * prepares the model, disposes the disposable field if set and clears the Gson.
 */
package app.account.presenter;

import android.util.Base64;

import app.remote.api.RegisterModel;
import app.view.contract.PlusRegisterView;
import com.an.common.bean.PlusRegisterResultBean;
import com.an.common.bean.SetPasswordBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 注册Presenter
 */
public class RegisterPresenter extends BasePresenter<RegisterModel, PlusRegisterView> {

    /**
     * Disposed and reset to null in onViewDestroy whenever it is set.
     */
    public io.reactivex.disposables.Disposable disposable = null;
    public Gson gson = null;

    /**
     * Reads phone, code and password from the view at call time, so the view must already hold
     * them; a null phone from getPhone throws after onLoading but before any request is sent.
     */
    public void register2(final com.trello.rxlifecycle2.LifecycleProvider<ActivityEvent> lifecycle) {
        PlusMyLogUtils.ShowMsg("注册...");
        getView().onLoading();
        SetPasswordBean bean = new SetPasswordBean();
        //号码Base64编码
        String phone = Base64.encodeToString(getView().getPhone().getBytes(), Base64.NO_WRAP);
        // NO_WRAP keeps the Base64 phone on one line inside the JSON string.
        bean.setPhone(phone);
        bean.setVerifyCode(getView().getVerifyCode());//验证码
        //密码明文
        bean.setPassword(getView().getPassword());
        if (gson == null) {
            gson = new Gson();
        }
        // With default Gson settings, null fields are left out of the JSON, so a missing verify
        // code is omitted rather than sent as null.
        String body_str = gson.toJson(bean);

        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(body_str, mediaType);

        // Registration sends no header map, unlike changePassword.
        model.register(body).compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusRegisterResultBean>() {
                    @Override
                    public void onSuccess(PlusRegisterResultBean pRegisterresultBean) {
                        PlusMyLogUtils.ShowMsg("注册请求成功...");
                        // The result is delivered before hideLoading, so the view handles it while
                        // its loading state is still shown.
                        getView().onRegisterSuccess(pRegisterresultBean);
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("注册请求错误：" + msg);
                        // The prefix tells the view which request failed; for example msg
                        // "timeout" reaches it as "注册请求错误：timeout".
                        getView().onError("注册请求错误：" + msg);
                        getView().hideLoading();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        PlusMyLogUtils.ShowMsg("注册请求失败：" + errorMsg);
                        getView().onError("注册请求失败：" + errorMsg);
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.prepare();
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (gson != null) {
            gson = null;
        }
    }

    public void release() {
    }

    /**
     * Uses the same phone, code and password body as register2 but sends it, together with a
     * header map, to the password-modify call.
     */
    public void changePassword(final com.trello.rxlifecycle2.LifecycleProvider<ActivityEvent> lifecycle, String token) {
        PlusMyLogUtils.ShowMsg("修改密码...");
        getView().onLoading();
        SetPasswordBean bean = new SetPasswordBean();
        //号码Base64编码
        String phone = Base64.encodeToString(getView().getPhone().getBytes(), Base64.NO_WRAP);
        bean.setPhone(phone);
        bean.setVerifyCode(getView().getVerifyCode());//验证码
        //密码明文
        bean.setPassword(getView().getPassword());
        PlusMyLogUtils.ShowMsg("修改密码==");
        if (gson == null) {
            gson = new Gson();
        }
        String body_str = gson.toJson(bean);

        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(body_str, mediaType);
        Map<String, String> headerParams = new HashMap<>();
        // A null token leaves the map empty, so the request goes out without an Authorization
        // entry rather than with a null value.
        if (token != null)
            headerParams.put("Authorization", token);

        model.modifyPassword(headerParams, body).compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        PlusMyLogUtils.ShowMsg("修改密码成功：" + s);
                        // The server text s is only logged; the view receives a fixed confirmation
                        // string.
                        getView().onPasswordChanged("修改密码成功...");
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("修改密码错误：" + msg);
                        getView().onError("修改密码错误：" + msg);
                        getView().hideLoading();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        PlusMyLogUtils.ShowMsg("修改密码失败：" + errorMsg);
                        // Like the error path, the failure text carries its own prefix before
                        // loading is hidden, so the view can tell the two outcomes apart.
                        getView().onError("修改密码失败：" + errorMsg);
                        getView().hideLoading();
                    }
                });
    }
}
