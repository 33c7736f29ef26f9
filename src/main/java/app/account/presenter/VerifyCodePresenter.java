/*
 * Requests a captcha image and an SMS code for the view's phone. Both Base64-encode the phone into
 * a JSON bean through a lazily created Gson, show a loading indicator and hide it in every
 * callback. The captcha reply is read as raw bytes for the view. The SMS reply goes through
 * BaseObserver and only produces a tip or an error. onViewDestroy prepares the model, disposes any
 * held subscription and drops the Gson.
 */
package app.account.presenter;

import android.annotation.SuppressLint;
import android.util.Base64;

import app.remote.api.CaptchaModel;
import app.view.contract.UploadView;
import com.an.common.bean.CaptchaCodeBean;
import com.an.common.bean.VerifyCodeBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class VerifyCodePresenter extends BasePresenter<CaptchaModel, UploadView> {
    /**
     * Disposed and cleared in onViewDestroy when it holds a value.
     */
    public Disposable subscription = null;
    public Gson gson = null;

    /***
     * request graphic verification code
     *
     * @param lifecycle life cycle
     */
    @SuppressLint("CheckResult")
    public void requestCaptcha(LifecycleProvider<ActivityEvent> lifecycle) {
        PlusMyLogUtils.ShowMsg("请求验证码成功...");
        getView().onLoading();

        CaptchaCodeBean params = new CaptchaCodeBean();
        params.setPhone(Base64.encodeToString(getView().getPhone().getBytes(), Base64.NO_WRAP));

        if (gson == null) {
            gson = new Gson();
        }
        String jsonstr = gson.toJson(params);

        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        final RequestBody body = RequestBody.Companion.create(jsonstr, mediaType);

        model.getCaptcha(body)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody result) throws Exception {
                                   PlusMyLogUtils.ShowMsg("请求验证码成功：");
                                   // bytes() reads the whole body into memory and closes it; if it
                                   // throws, RxJava routes the exception to the error consumer
                                   // below, which then hides the indicator.
                                   getView().onImageLoaded(result.bytes());
                                   getView().hideLoading();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                PlusMyLogUtils.ShowMsg("请求验证码失败：" + throwable);
                                throwable.printStackTrace();
                                // The view gets a fixed message; the throwable itself only goes to
                                // the log and the stack trace.
                                getView().showFailure("获取图片验证码失败...");
                                getView().hideLoading();
                            }
                        });
    }

    public void release() {

    }

    /**
     * Cleanup order: prepare() on a present model, dispose the held subscription, then drop the
     * Gson.
     */
    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.prepare();
        }
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        if (gson != null) {
            gson = null;
        }
    }

    /**
     * Request verification code
     */
    public void requestVerifyCode(LifecycleProvider<ActivityEvent> lifecycle, String codeType) {
        PlusMyLogUtils.ShowMsg("获取短信验证码...");
        getView().onLoading();

        VerifyCodeBean params = new VerifyCodeBean();
        params.setPhone(Base64.encodeToString(getView().getPhone().getBytes(), Base64.NO_WRAP));
        // Besides the phone, the body carries the code read from the view and the caller's
        // codeType, neither of them checked.
        params.setCode(getView().getCode());
        params.setType(codeType);

        if (gson == null) {
            gson = new Gson();
        }
        String jsonstr = gson.toJson(params);

        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        final RequestBody body = RequestBody.Companion.create(jsonstr, mediaType);

        // No Authorization header: the code request is sent with the body alone.
        model.getVerifyCode(body)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        PlusMyLogUtils.ShowMsg("请求成功：" + bean);
                        // The reply String is only logged; the view receives a fixed tip.
                        getView().showTip("短信发送成功...");
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        PlusMyLogUtils.ShowMsg("请求错误：" + errorMsg);
                        getView().showFailure(errorMsg);
                        getView().hideLoading();
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        PlusMyLogUtils.ShowMsg("请求失败：" + errorMsg);
                        // onFail routes to showError, whereas onError above uses showFailure.
                        getView().showError(errorMsg);
                        getView().hideLoading();
                    }
                });
    }
}
