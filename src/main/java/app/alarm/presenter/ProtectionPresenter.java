/*
 * Loads arm/disarm records for the view. It reuses the alarm search bean, so the request carries
 * page, size and a Base64-encoded phone. A lazily created Gson turns the bean into a UTF-8 JSON
 * body, and the caller's token goes in the Authorization header. The model's observable passes
 * through RxSchedulers.lifecycle and then RxSchedulers.compose before it is subscribed. Success
 * reaches showProtectionList, and both failure callbacks reach showError. onViewDestroy cancels
 * the model and clears the Gson.
 */
package app.alarm.presenter;

import android.util.Base64;

import app.alarm.model.ProtectionModel;
import app.alarm.view.PlusProtectionView;

import com.an.common.bean.PlusAlarmListSearchBean;
import com.an.common.bean.PlusProtectionListBean;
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
 *  布防撤防记录
 */
@SuppressWarnings("unused")
public class ProtectionPresenter extends BasePresenter<ProtectionModel, PlusProtectionView> {

    /**
     * Null until the first query and again after onViewDestroy; queryProtectionList creates it
     * again whenever it finds null.
     */
    public Gson gson = null;

    /**
     * 布防撤防记录
     */
    public void queryProtectionList(LifecycleProvider<ActivityEvent> lifecycle, String header, int page, int size, String phone ){
        PlusMyLogUtils.ShowMsg("布防撤防记录...");
        PlusAlarmListSearchBean searchBean = new PlusAlarmListSearchBean();
        searchBean.setPage(page);
        searchBean.setSize(size);
        // The phone must not be null. With NO_WRAP, "123" becomes "MTIz" and no newline ends up
        // inside the JSON string.
        searchBean.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));
        if (null == gson){
            gson = new Gson();
        }
        String jsonString = gson.toJson(searchBean);
        MediaType MEDIA_TYPE_JSON = MediaType.Companion.parse("application/json;charset=utf-8");
        // The charset parameter makes OkHttp encode the JSON as UTF-8 bytes.
        RequestBody body = RequestBody.Companion.create(jsonString, MEDIA_TYPE_JSON);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", header);
        model.getProtectionList(headers, body)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusProtectionListBean>() {
                    @Override
                    public void onSuccess(PlusProtectionListBean protectionListBean) {
                        PlusMyLogUtils.ShowMsg("查看报警记录成功：");
                        getView().showProtectionList(protectionListBean);
                    }

                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("查看报警记录错误：" + msg);
                        getView().showError(msg);
                    }

                    // The failure code is dropped, and only the message reaches the view.
                    @Override
                    public void onFail(int code, String msg) {
                        PlusMyLogUtils.ShowMsg("查看报警记录失败：" + msg);
                        getView().showError(msg);
                    }
                });
    }

    @Override
    public void onViewDestroy() {
        if (null != model){
            model.cancel();
        }
        if (null != gson){
            gson = null;
        }
    }

    public void stop(){

    }
}
