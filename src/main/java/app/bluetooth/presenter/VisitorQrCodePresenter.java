/*
 * Asks the server to create a visitor pass code for a household and shows the returned pass in a
 * QrPasswordDetailView. createVisitorQrCode fills a QrCodePasswordBean with a Base64 phone and a
 * Base64 identity card number, plus the community, room, type, visitor name and car number. It
 * serializes the bean with a Gson field created on first use and posts it with the token as the
 * Authorization header. The success callback receives a QrCodePasswordBean from the reply rather
 * than a string. onViewDestroy releases the model and clears the Gson.
 */
package app.bluetooth.presenter;

import android.annotation.SuppressLint;
import android.util.Base64;

import app.bluetooth.model.VisitorCodeModel;
import app.bluetooth.view.QrPasswordDetailView;
import com.an.common.bean.QrCodePasswordBean;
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
 * 生成访客通行码二维码的视图逻辑.
 */
public class VisitorQrCodePresenter extends BasePresenter<VisitorCodeModel, QrPasswordDetailView> {
    /**
     * Set on the first createVisitorQrCode call and reset to null by onViewDestroy.
     */
    public Gson gson = null;

    @SuppressLint("CheckResult")
    public void createVisitorQrCode(LifecycleProvider<ActivityEvent> provider, String token, String phoneNo, final String community, String roomCode, int type, String visitorName, String carLicense, String idNumber) {
        PlusMyLogUtils.ShowMsg("生成访客通行码二维码...");
        getView().onLoading();
        final QrCodePasswordBean qrCodePasswordBean = new QrCodePasswordBean();
        qrCodePasswordBean.setPhone(Base64.encodeToString(phoneNo.getBytes(), Base64.NO_WRAP));
        qrCodePasswordBean.setCommunityCode(community);
        qrCodePasswordBean.setRoomCode(roomCode);

        // type is stored in the isQRCode field unchanged.
        qrCodePasswordBean.setIsQRCode(type);
        qrCodePasswordBean.setVisitorName(visitorName);
        qrCodePasswordBean.setCarNumber(carLicense);
        // The identity card number is Base64 encoded like the phone, so "123" becomes "MTIz". A
        // null idNumber or phoneNo throws NullPointerException after onLoading has been called.
        qrCodePasswordBean.setIdentityCard(Base64.encodeToString(idNumber.getBytes(), Base64.NO_WRAP));
        if (gson == null) {
            gson = new Gson();
        }
        String gsonString = gson.toJson(qrCodePasswordBean);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(gsonString, mediaType);

        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Authorization", token);

        model.createVisitorCode(headersMap, body)
                .compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<QrCodePasswordBean>() {
                    @Override
                    public void onSuccess(QrCodePasswordBean results) {
                        PlusMyLogUtils.ShowMsg("生成访客通行码二维码成功...");
                        // The view gets the bean from the reply, not the one that was sent, so its
                        // fields are whatever the server returns.
                        getView().showQrPassword(results);
                    }

                    @Override
                    public void onError(String detail) {
                        PlusMyLogUtils.ShowMsg("生成访客通行码二维码错误：" + detail);
                        getView().showError(detail);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        PlusMyLogUtils.ShowMsg("生成访客通行码二维码失败：" + msg);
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
