/*
 * Turns a request for alarm records into a JSON request body and hands the model's result to the
 * view. queryAlarmList fills a search bean with page, size and a Base64-encoded phone, serialises
 * it with a lazily created Gson, puts the caller's token in an Authorization header and subscribes
 * to the model. Success goes to showAlarmList, and both failure callbacks go to showError.
 * onViewDestroy cancels the model and drops the Gson, which the next query creates again.
 */
package app.alarm.presenter;

import android.util.Base64;

import app.alarm.model.AlarmModel;
import app.alarm.view.PlusAlarmView;

import com.an.common.bean.PlusAlarmListBean;
import com.an.common.bean.PlusAlarmListSearchBean;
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
 *  报警记录
 */
@SuppressWarnings("unused")
public class AlarmPresenter extends BasePresenter<AlarmModel, PlusAlarmView> {

    /**
     * Created on the first query and set back to null in onViewDestroy, so each use must check for
     * null first.
     */
    public Gson gson = null;

    public void stop(){

    }

    /**
     * 查看报警记录
     */
    public void queryAlarmList(LifecycleProvider<ActivityEvent> lifecycle, String header, String userId, int page, int size, String phone ){
        PlusMyLogUtils.ShowMsg("查看报警记录...");
        PlusAlarmListSearchBean alarmListSearchBean = new PlusAlarmListSearchBean();
        alarmListSearchBean.setPage(page);
        alarmListSearchBean.setSize(size);
        // NO_WRAP keeps the encoding on one line with no trailing newline, so phone "123" is sent
        // as "MTIz". A null phone throws here, before any request is built.
        alarmListSearchBean.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));
        if (null == gson){
            gson = new Gson();
        }
        String jsonString = gson.toJson(alarmListSearchBean);
        MediaType MEDIA_TYPE_JSON = MediaType.Companion.parse("application/json;charset=utf-8");
        // OkHttp writes the JSON string as bytes in the UTF-8 charset named in this media type.
        RequestBody body = RequestBody.Companion.create(jsonString, MEDIA_TYPE_JSON);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", header);
        // The observable goes through RxSchedulers.lifecycle with the given provider first, and
        // then RxSchedulers.compose, before it is subscribed.
        model.getAlarmList(headers, body)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusAlarmListBean>() {
                    @Override
                    public void onSuccess(PlusAlarmListBean alarmListBean) {
                        PlusMyLogUtils.ShowMsg("查看报警记录成功：");
                        getView().showAlarmList(alarmListBean);
                    }

                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("查看报警记录错误：" + msg);
                        getView().showError(msg);
                    }

                    // The numeric code is not used: a server-reported failure and an error both
                    // reach the view through showError with only the message.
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
}
