/*
 * Checks an SMS verification code with the server. The phone from the ModifyView is Base64-encoded
 * and put, together with the code, into a CheckVerifyCodeBean, which a lazily created Gson
 * serializes into a JSON body for the model's check call. Success triggers onCodeVerified with a
 * fixed message, while both the error and the failure callbacks pass the server text to
 * onVerifyFailed. onViewDestroy prepares the model, disposes the disposable field if set and drops
 * the Gson.
 */
package app.account.presenter;

import android.util.Base64;

import app.remote.api.VerifyModel;
import app.view.contract.ModifyView;
import com.an.common.bean.CheckVerifyCodeBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 验证码Presenter
 */
public class VerifyCodePresenter2 extends BasePresenter<VerifyModel, ModifyView> {

    public io.reactivex.disposables.Disposable disposable = null;
    public Gson gson = null;

    /**
     * 校验验证码
     */
    public void checkVerifyCode2(final com.trello.rxlifecycle2.LifecycleProvider<ActivityEvent> lifecycle) {
        // Unlike the register flows, no loading indicator is shown or hidden around this request.
        PlusMyLogUtils.ShowMsg("获取短信验证码...");
        // The view's phone is sent Base64-encoded, and its verification code as typed.
        CheckVerifyCodeBean bean = new CheckVerifyCodeBean();
        //号码Base64编码
        String phone = Base64.encodeToString(getView().getPhone().getBytes(), Base64.NO_WRAP);
        bean.setPhone(phone);
        //验证码
        bean.setVerifyCode(getView().getVerifyCode());
        if (gson == null) {
            gson = new Gson();
        }
        // With default Gson settings, a null verify code is left out of the JSON instead of being
        // sent as null.
        String body_str = gson.toJson(bean);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(body_str, mediaType);

        model.checkVerifyCode(body).compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        PlusMyLogUtils.ShowMsg("请求成功：" + s);
                        // The response text is only logged; the view receives a constant message
                        // regardless of its content.
                        getView().onCodeVerified("验证码正确...");
                    }

                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("请求错误：" + msg);
                        getView().onVerifyFailed(msg);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        PlusMyLogUtils.ShowMsg("请求失败：" + errorMsg);
                        // The error code is dropped, so the view sees the same kind of message for
                        // an error and for a failure.
                        getView().onVerifyFailed(errorMsg);
                    }
                });
    }

    @Override
    public void onViewDestroy() {
        // Guarded because the model reference can be null here.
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
}
