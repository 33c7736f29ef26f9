/*
 * Requests a QR code for a house. createMainHouseCode2 builds a DefaultHouseBean from the Base64
 * phone and the community and room codes. It sends the bean as UTF-8 JSON with the access token in
 * an Authorization header and passes the returned QrCodePasswordBean to QrPasswordView. A shared
 * Gson is created on first use and dropped in onViewDestroy, together with the model's release.
 */
package app.bluetooth.presenter;

import android.annotation.SuppressLint;
import android.util.Base64;

import app.bluetooth.model.MainHouseCodeModel;
import app.bluetooth.view.QrPasswordView;

import com.an.common.bean.DefaultHouseBean;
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

public class MainHouseCodePresenter extends BasePresenter<MainHouseCodeModel, QrPasswordView> {

    /**
     * Public and set to null on view destroy, so createMainHouseCode2 checks it and builds a new
     * one when needed.
     */
    public Gson gson = null;

    public MainHouseCodePresenter(){
        super();
    }

    /**
     * 生成访客通行码二维码
     */
    @SuppressLint("CheckResult")
    public void createMainHouseCode2(LifecycleProvider<ActivityEvent> provider, String access_token,
                                     String phone, String communityCode, String roomCode) {
        PlusMyLogUtils.ShowMsg("\u751f\u6210\u8bbf\u5ba2\u901a\u884c\u7801\u4e8c\u7ef4\u7801...");
        // The loading state is raised before the phone is read. phone must be non-null, or
        // getBytes throws with the view already loading.
        getView().onLoading();
        DefaultHouseBean requestBean = new DefaultHouseBean();
        // Encoded without line breaks; for example, a phone of "123" is sent as "MTIz". Field
        // order in the bean does not matter to the JSON that Gson produces here.
        requestBean.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));
        requestBean.setCommunityCode(communityCode);
        requestBean.setRoomCode(roomCode);
        if (gson == null)
            gson = new Gson();
        String content = gson.toJson(requestBean);
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(content, mediaType);
        Map<String, String> headersMap = new HashMap<>();
        // A null access_token is stored as is, since HashMap accepts null values.
        headersMap.put("Authorization", access_token);
        // The stream passes through RxSchedulers.lifecycle with the caller's provider, then
        // RxSchedulers.compose(), before the BaseObserver subscribes. The returned Disposable is
        // not kept.
        model.createMainHouseCode(headersMap, body)
                .compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<QrCodePasswordBean>() {
                    @Override
                    public void onSuccess(QrCodePasswordBean qrCode) {
                        PlusMyLogUtils.ShowMsg("\u751f\u6210\u8bbf\u5ba2\u901a\u884c\u7801\u4e8c\u7ef4\u7801\u6210\u529f...");
                        getView().showQrPassword(qrCode);
                    }

                    @Override
                    public void onError(String message) {
                        PlusMyLogUtils.ShowMsg("\u751f\u6210\u8bbf\u5ba2\u901a\u884c\u7801\u4e8c\u7ef4\u7801\u9519\u8bef\uff1a" + message);
                        getView().showError(message);
                    }

                    // The failure code is discarded, and both error paths reach the view only as a
                    // message through showError.
                    @Override
                    public void onFail(int code, String message) {
                        PlusMyLogUtils.ShowMsg("\u751f\u6210\u8bbf\u5ba2\u901a\u884c\u7801\u4e8c\u7ef4\u7801\u5931\u8d25\uff1a" + message);
                        getView().showError(message);
                    }
                });
    }

    public void release() {

    }

    /**
     * Releases the model and drops the Gson reference. The model reference itself stays set, so a
     * later request would still reach it.
     */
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
