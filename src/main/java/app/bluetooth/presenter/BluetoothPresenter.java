/*
 * Turns the view's phone and token into one authenticated JSON request through BluetoothModel and
 * hands the outcome back to DeviceInfoView. The String result goes to showBluetoothCode, an error
 * message to showError, and a failure code with its message to showStatus. requestBluetoothCode
 * reads getView() and model without checks, so both must be attached. The Gson used for
 * serializing is shared, made on the first request and dropped in onViewDestroy.
 */
package app.bluetooth.presenter;

import android.annotation.SuppressLint;
import android.util.Base64;

import app.bluetooth.model.BluetoothModel;
import app.bluetooth.view.DeviceInfoView;

import com.an.common.bean.CaptchaCodeBean;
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
 * Requests the Bluetooth code for the user whose phone and token DeviceInfoView supplies.
 */
public class BluetoothPresenter extends BasePresenter<BluetoothModel, DeviceInfoView> {

    /**
     * Public and reset to null on view destroy, so it is null-checked before each use.
     */
    public Gson gson = null;

    public BluetoothPresenter(){
        super();
    }

    /**
     * 请求蓝牙码
     */
    @SuppressLint("CheckResult")
    public void requestBluetoothCode(LifecycleProvider<ActivityEvent> provider) {
        PlusMyLogUtils.ShowMsg("\u8bf7\u6c42\u84dd\u7259\u7801...");
        getView().onLoading();
        CaptchaCodeBean requestBean = new CaptchaCodeBean();
        // The phone field carries the view's phone, Base64-encoded without line breaks;
        // getPhone must not return null.
        requestBean.setPhone(Base64.encodeToString(getView().getPhone().getBytes(), Base64.NO_WRAP));
        if (gson == null)
            gson = new Gson();
        // Only phone is set on the bean, so the JSON carries that one encoded field; for example,
        // a phone of "123" goes out as "MTIz". Gson's defaults leave out any null fields.
        String content = gson.toJson(requestBean);
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(content, mediaType);
        Map<String, String> headersMap = new HashMap<>();
        // The Authorization header value comes from the view's getToken.
        headersMap.put("Authorization", getView().getToken());
        // The stream passes through RxSchedulers.lifecycle with the caller's provider, then
        // RxSchedulers.compose(), before the BaseObserver subscribes. The Disposable that
        // subscribe returns is not kept.
        model.getBluetoothCode(headersMap, body)
                .compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        PlusMyLogUtils.ShowMsg("\u8bf7\u6c42\u8bf7\u6c42\u84dd\u7259\u7801\u6210\u529f...");
                        getView().showBluetoothCode(result);
                    }

                    @Override
                    public void onError(String message) {
                        PlusMyLogUtils.ShowMsg("\u8bf7\u6c42\u8bf7\u6c42\u84dd\u7259\u7801\u9519\u8bef\uff1a" + message);
                        getView().showError(message);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        PlusMyLogUtils.ShowMsg("\u8bf7\u6c42\u8bf7\u6c42\u84dd\u7259\u7801\u5931\u8d25\uff1a" + message);
                        getView().showStatus(code, message);
                    }
                });
    }

    public void release() {

    }

    /**
     * Releases the model and drops the Gson. A later request would build a new Gson, while the
     * model reference itself stays set.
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
