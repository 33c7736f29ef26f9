/*
 * Lists a household's visitor passes and deletes single passes, reporting results to a
 * QrPasswordListView. fetchVisitorPasses sends the community code, room code and Base64 phone in a
 * DefaultHouseBean. deleteVisitorPass identifies a pass with a QrCodePasswordBean that also
 * carries visitor details and the permit UUID. Both share a Gson field created on first use, put
 * the token in the Authorization header and run the model's call through RxSchedulers.lifecycle
 * and RxSchedulers.compose. onViewDestroy releases the model and drops the Gson, so the next call
 * creates a new one.
 */
package app.bluetooth.presenter;

import android.annotation.SuppressLint;
import android.util.Base64;

import app.bluetooth.model.VisitorRecordModel;
import app.bluetooth.view.QrPasswordListView;
import com.an.common.bean.DefaultHouseBean;
import com.an.common.bean.QrCodePasswordBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayObserver;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 访客通行证相关的逻辑
 */
public class VisitorPassPresenter extends BasePresenter<VisitorRecordModel, QrPasswordListView> {
    /**
     * Shared by both methods; it is null before first use and after onViewDestroy.
     */
    public Gson gson = null;

    @SuppressLint("CheckResult")
    public void fetchVisitorPasses(LifecycleProvider<ActivityEvent> provider, String token, String phoneNo, String communityCode, String roomCode) {
        PlusMyLogUtils.ShowMsg("请求访客通行证列表...");
        getView().onLoading();
        DefaultHouseBean houseBean = new DefaultHouseBean();
        houseBean.setCommunityCode(communityCode);
        houseBean.setRoomCode(roomCode);
        // The phone is encoded with Base64 NO_WRAP, so "123" becomes "MTIz"; a null phoneNo throws
        // NullPointerException after onLoading has been called.
        houseBean.setPhone(Base64.encodeToString(phoneNo.getBytes(), Base64.NO_WRAP));
        if (gson == null) {
            gson = new Gson();
        }
        String gsonString = gson.toJson(houseBean);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(gsonString, mediaType);

        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Authorization", token);

        model.getVisitorCodeList(headersMap, body)
                .compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseArrayObserver<QrCodePasswordBean>() {
                    @Override
                    public void onError(String detail) {
                        PlusMyLogUtils.ShowMsg("请求访客通行证列表错误：" + detail);
                        getView().showError(detail);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        PlusMyLogUtils.ShowMsg("请求访客通行证列表失败：" + msg);
                        getView().showError(msg);
                    }

                    @Override
                    public void onSuccess(List<QrCodePasswordBean> results) {
                        PlusMyLogUtils.ShowMsg("请求访客通行证列表成功...");
                        // The list goes to showQrPasswords unchanged, and no field of this
                        // presenter keeps it.
                        getView().showQrPasswords(results);
                    }
                });

    }

    @SuppressLint("CheckResult")
    public void deleteVisitorPass(LifecycleProvider<ActivityEvent> provider, String token, String phoneNo, String community, String roomCode, int type, String visitorName, String carLicense, String idNumber, String permitUuid) {
        PlusMyLogUtils.ShowMsg("删除访客通行证...");
        getView().onLoading();
        QrCodePasswordBean qrCodePasswordBean = new QrCodePasswordBean();
        // Only the phone is Base64 encoded here. The identity card number is set as given, while
        // VisitorQrCodePresenter encodes it before creating a code.
        qrCodePasswordBean.setPhone(Base64.encodeToString(phoneNo.getBytes(), Base64.NO_WRAP));
        qrCodePasswordBean.setCommunityCode(community);
        qrCodePasswordBean.setRoomCode(roomCode);
        // type is copied into the isQRCode field unchanged; this presenter does not decide which
        // values it may take.
        qrCodePasswordBean.setIsQRCode(type);
        qrCodePasswordBean.setCarNumber(carLicense);
        qrCodePasswordBean.setVisitorName(visitorName);
        qrCodePasswordBean.setIdentityCard(idNumber);
        // permitUuid is passed as given, with no null or empty check here.
        qrCodePasswordBean.setDoorPermitUuid(permitUuid);
        if (gson == null) {
            gson = new Gson();
        }
        String gsonString = gson.toJson(qrCodePasswordBean);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(gsonString, mediaType);

        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Authorization", token);

        model.deleteVisitorData(headersMap, body)
                .compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // All three callbacks call hideLoading before reporting, so the view
                        // leaves its loading state whichever one runs.
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("删除访客通行证成功...");
                        getView().showMessage(result);
                    }

                    @Override
                    public void onError(String detail) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("删除访客通行证错误：" + detail);
                        getView().showError(detail);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("删除访客通行证失败：" + msg);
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
