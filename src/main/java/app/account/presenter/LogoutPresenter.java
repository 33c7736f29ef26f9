/*
 * Sends two authorized requests for the account behind a phone number: a logout call with a JSON
 * body, and a face-picture upload as a multipart form. Both Base64-encode the phone into a
 * CaptchaCodeBean and serialize it with the Gson held in the shared gson field, which is created
 * on first use. Both put the Authorization value into a header map and subscribe to the model's
 * call through the caller's lifecycle provider and the RxSchedulers transform. Results are logged
 * and passed to the CodeView, and onViewDestroy calls model.prepare and drops the Gson.
 */
package app.account.presenter;

import android.util.Base64;

import app.remote.api.LogoutModel;
import app.view.contract.CodeView;
import com.an.common.bean.CaptchaCodeBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 退出登录Presenter
 */
public class LogoutPresenter extends BasePresenter<LogoutModel, CodeView> {

    /**
     * Both request methods create this on first use and onViewDestroy clears it, so a request made
     * after destroy simply builds a new one.
     */
    public Gson gson = null;

    /**
     * phone must not be null, because getBytes is called on it before any request is built;
     * Authorization goes into the header map as given.
     */
    public void logout(final com.trello.rxlifecycle2.LifecycleProvider<ActivityEvent> lifecycle, String phone, String Authorization) {
        PlusMyLogUtils.ShowMsg("退出登录...");
        CaptchaCodeBean bean = new CaptchaCodeBean();
        //号码Base64编码
        phone = Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP);
        // The reassigned parameter now holds Base64 text, for example "123" becomes "MTIz";
        // NO_WRAP keeps the result on one line inside the JSON string, and getBytes uses the
        // platform default charset.
        bean.setPhone(phone);
        // Lazy creation lets both request methods reuse one Gson across calls until the view is
        // destroyed.
        if (gson == null) {
            gson = new Gson();
        }
        String body_str = gson.toJson(bean);

        // The literal is well-formed, so parse returns a JSON media type rather than null and the
        // body carries that content type.
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(body_str, mediaType);

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Authorization", Authorization);

        // The caller's lifecycle provider is applied before the scheduler transform, then a
        // BaseObserver receives either a result, an error message or a failure with a code.
        model.outLogin(headerParams, body).compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        PlusMyLogUtils.ShowMsg("退出登录成功：" + s);
                        getView().onError(s);
                    }

                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("退出登录错误：" + msg);
                        getView().onSuccess(msg);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        PlusMyLogUtils.ShowMsg("退出登录失败：" + errorMsg);
                        getView().onSuccess(errorMsg);
                    }
                });
    }

    @Override
    public void onViewDestroy() {
        // Guarded because the model reference can be null here.
        if (model != null) {
            model.prepare();
        }
        // Clearing the reference makes the next request rebuild the Gson.
        if (gson != null) {
            gson = null;
        }
    }

    /**
     * 上传人脸图片
     */
    public void uploadFacePicture(final com.trello.rxlifecycle2.LifecycleProvider<ActivityEvent> lifecycle, String phone, String Authorization, File file) {
        // file must still exist and be readable when OkHttp writes the request; its name becomes
        // the filename of the mfile part, and the part is labelled image/jpg whatever the file's
        // actual format.
        PlusMyLogUtils.ShowMsg("人脸图片上传...");
        CaptchaCodeBean bean = new CaptchaCodeBean();
        //号码Base64编码
        phone = Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP);
        bean.setPhone(phone);
        if (gson == null) {
            gson = new Gson();
        }
        // The same Base64-phone JSON as in logout becomes one form field here instead of the whole
        // body.
        String body_str = gson.toJson(bean);

        MediaType mediaType = MediaType.Companion.parse("image/jpg");
        RequestBody body = RequestBody.Companion.create(file, mediaType);

        Map<String, RequestBody> bodyParams = new HashMap<>();
        bodyParams.put("mfile", body);
        bodyParams.put("data", jsonBody(body_str));

        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The form carries two parts in this order: data as a plain text field holding the JSON,
        // then mfile with the file content.
        builder.addFormDataPart("data", body_str);
        builder.addFormDataPart("mfile", file.getName(), body);
        MultipartBody multipartBody = builder.build();

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Authorization", Authorization);

        // Success goes to showMessage with the server text, while both the error and the failure
        // paths go to onError, so the view receives no error code.
        model.uploadPersonPicture(headerParams, multipartBody).compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        PlusMyLogUtils.ShowMsg("人脸图片上传成功：" + s);
                        getView().showMessage(s);
                    }

                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("人脸图片上传错误：" + msg);
                        getView().onError(msg);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        PlusMyLogUtils.ShowMsg("人脸图片上传失败：" + errorMsg);
                        getView().onError(errorMsg);
                    }
                });
    }

    /**
     * Wraps a string as a request body with the same UTF-8 JSON media type used by logout.
     */
    private RequestBody jsonBody(String body) {
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        return RequestBody.Companion.create(body, mediaType);
    }

    public void release() {
    }
}
