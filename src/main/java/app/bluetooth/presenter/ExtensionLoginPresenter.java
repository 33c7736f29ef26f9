/*
 * Sends one authorized extension-login request and reports the server's reply to a CarInfoView.
 * The body carries a joined community and room code, a QR string and a Base64 phone, serialized by
 * a Gson field that is created on first use. The request is sent with the token as the
 * Authorization header and run through RxSchedulers.lifecycle and RxSchedulers.compose before the
 * callbacks. onViewDestroy releases the model and clears the Gson.
 */
package app.bluetooth.presenter;

import android.util.Base64;

import app.bluetooth.model.ExtensionLoginModel;
import app.bluetooth.view.CarInfoView;
import com.an.common.bean.PlusExtensionLoginBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求分机接口相关的逻辑
 */
public class ExtensionLoginPresenter extends BasePresenter<ExtensionLoginModel, CarInfoView> {
    /**
     * Created on the first extensionLogin2 call and set back to null by onViewDestroy.
     */
    public Gson gson = null;

    /**
     * The argument order is communityCode, roomCode, authPhone, qrCode, all Strings, so a swap still
     * compiles.
     */
    public void extensionLogin2(LifecycleProvider<ActivityEvent> provider, String token, String communityCode, String roomCode, String authPhone, String qrCode) {
        PlusMyLogUtils.ShowMsg("分机登录接口...");

        PlusExtensionLoginBean extensionLoginBean = new PlusExtensionLoginBean();
        // The two parts are joined with communityCode first and no separator. By Java string
        // concatenation, a null part becomes the text "null".
        extensionLoginBean.setRoomCode14(communityCode + roomCode);
        // The QR string is sent as given, without the Base64 step that the phone gets.
        extensionLoginBean.setQr(qrCode);
        // NO_WRAP keeps the encoded phone on one line, so "123" becomes "MTIz". A null authPhone
        // throws NullPointerException before any request is made.
        extensionLoginBean.setPhone(Base64.encodeToString(authPhone.getBytes(), Base64.NO_WRAP));
        if (gson == null) {
            gson = new Gson();
        }
        String gsonString = gson.toJson(extensionLoginBean);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(gsonString, mediaType);

        Map<String, String> headersMap = new HashMap<>();
        // The token is used unchanged as the header value.
        headersMap.put("Authorization", token);

        model.extensionLogin(headersMap, body)
                .compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        PlusMyLogUtils.ShowMsg("请求分机登录成功...");
                        // The server's result string goes straight to showMessage, and both
                        // onError and onFail end in showError.
                        getView().showMessage(result);
                    }

                    @Override
                    public void onError(String detail) {
                        PlusMyLogUtils.ShowMsg("请求分机登录错误：" + detail);
                        getView().showError(detail);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        PlusMyLogUtils.ShowMsg("请求分机登录失败：" + msg);
                        getView().showError(msg);
                    }
                });
    }

    public void release() {

    }

    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
        if (gson != null) {
            gson = null;
        }
    }
}
