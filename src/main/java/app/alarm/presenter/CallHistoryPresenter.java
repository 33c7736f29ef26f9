/*
 * Drives the cloud-intercom call-record screen. Each request method fills a different bean:
 * CallListSearchBean for the paged query, CallListRequestBean for mark-read and DefaultHouseBean
 * for delete. It then Base64-encodes the phone, serialises the bean with one lazily created Gson,
 * sets the caller's token as the Authorization header and subscribes to the matching model call.
 * The list goes to showCallHistory, a read result to showReadMarked and a delete result to
 * showDeleteSuccess. Query and mark-read failures share showError, while delete failures use
 * showDeleteError. onViewDestroy cancels the model and releases the Gson.
 */
package app.alarm.presenter;

import android.util.Base64;

import app.alarm.model.CallHistoryModel;
import app.alarm.view.PlusCallHistoryView;

import com.an.common.bean.CallListRequestBean;
import com.an.common.bean.CallListSearchBean;
import com.an.common.bean.DefaultHouseBean;
import com.an.common.bean.PlusCallHistoryListBean;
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
 *  云对讲记录
 */
@SuppressWarnings("unused")
public class CallHistoryPresenter extends BasePresenter<CallHistoryModel, PlusCallHistoryView> {

    /**
     * Shared by all three request methods; each one creates it again if onViewDestroy has already
     * set it to null.
     */
    public Gson gson = null;

    /**
     * 结束
     */
    public void stop(){

    }

    /**
     * 获取云对讲记录
     */
    public void queryCallHistory(LifecycleProvider<ActivityEvent> lifecycle, String header, String communityCode, String roomCode, int page, int size, String phone ){
        // A paged query scoped to one community and room. Page and size are copied into the bean
        // without any range check, so any limits are applied only by whatever receives the
        // request.
        PlusMyLogUtils.ShowMsg("获取云对讲记录...");
        CallListSearchBean callHistoryRequestBean = new CallListSearchBean();
        callHistoryRequestBean.setCommunityCode(communityCode);
        callHistoryRequestBean.setRoomCode(roomCode);
        callHistoryRequestBean.setPage(page);
        callHistoryRequestBean.setSize(size);
        // Same NO_WRAP encoding as the other requests, so phone "123" is sent as "MTIz". A null
        // phone throws a NullPointerException here, before the network call.
        callHistoryRequestBean.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));
        if (null == gson){
            gson = new Gson();
        }
        // By default Gson leaves out null fields, so a null community or room code is missing from
        // the JSON rather than written as null.
        String jsonString = gson.toJson(callHistoryRequestBean);
        MediaType MEDIA_TYPE_JSON = MediaType.Companion.parse("application/json;charset=utf-8");
        // The charset parameter in the media type makes OkHttp write the JSON as UTF-8 bytes.
        RequestBody body = RequestBody.Companion.create(jsonString, MEDIA_TYPE_JSON);
        Map<String, String> headers = new HashMap<>();
        // The header value is the caller's string exactly as given; no prefix or formatting is
        // added here.
        headers.put("Authorization", header);
        // 云对讲记录
        model.getCallList(headers, body)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusCallHistoryListBean>() {
                    @Override
                    public void onSuccess(PlusCallHistoryListBean callHistoryListBean) {
                        PlusMyLogUtils.ShowMsg("获取云对讲记录成功：");
                        getView().showCallHistory(callHistoryListBean);
                    }

                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("获取云对讲记录错误：" + msg);
                        getView().showError(msg);
                    }

                    // The numeric failure code is ignored, so the view gets the same showError
                    // call for a server-reported failure as for an error.
                    @Override
                    public void onFail(int code, String msg) {
                        PlusMyLogUtils.ShowMsg("获取云对讲记录失败：" + msg);
                        getView().showError(msg);
                    }
                });
    }


    @Override
    public void onViewDestroy() {
        // The model is cancelled before the Gson is cleared. A request method called afterwards
        // would build a new Gson.
        if (null != model){
            model.cancel();
        }
        if (null != gson){
            gson = null;
        }
        PlusMyLogUtils.ShowMsg("结束...");
    }

    /**
     * 标记云对讲记录已读
     */
    public void markCallHistoryRead(LifecycleProvider<ActivityEvent> lifecycle, String header, String communityCode, String phone ){
        // Mark-read is keyed by community and phone only. Unlike the query and delete requests, it
        // sends no room code.
        PlusMyLogUtils.ShowMsg("标记云对讲记录已读...");
        CallListRequestBean callHistoryRequestBean = new CallListRequestBean();
        callHistoryRequestBean.setCommunityCode(communityCode);
        callHistoryRequestBean.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));
        if (null == gson){
            gson = new Gson();
        }
        String jsonString = gson.toJson(callHistoryRequestBean);
        MediaType MEDIA_TYPE_JSON = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(jsonString, MEDIA_TYPE_JSON);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", header);
        // 标记云对讲记录已读
        model.setReadCallHistory(headers, body)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        PlusMyLogUtils.ShowMsg("标记云对讲记录已读成功：");
                        // The server's String payload is passed to the view unchanged.
                        getView().showReadMarked(result);
                    }

                    // Mark-read errors go to showError, the same callback the list query uses, so
                    // the view cannot tell the two apart by callback alone.
                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("获取云对讲记录错误：" + msg);
                        getView().showError(msg);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        PlusMyLogUtils.ShowMsg("标记云对讲记录已读失败：" + msg);
                        getView().showError(msg);
                    }
                });
    }


    /**
     * 标记云对讲记录为删除
     */
    public void markCallHistoryDeleted(LifecycleProvider<ActivityEvent> lifecycle, String header, String communityCode, String roomCode, String phone ){
        // Delete sends community, room and encoded phone in a DefaultHouseBean. It names no single
        // record id, only those three fields.
        PlusMyLogUtils.ShowMsg("标记云对讲记录为删除...");
        DefaultHouseBean defaultHouseBean = new DefaultHouseBean();
        defaultHouseBean.setCommunityCode(communityCode);
        defaultHouseBean.setRoomCode(roomCode);
        defaultHouseBean.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));
        if (null == gson){
            gson = new Gson();
        }
        String jsonString = gson.toJson(defaultHouseBean);
        MediaType MEDIA_TYPE_JSON = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(jsonString, MEDIA_TYPE_JSON);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", header);
        // 标记云对讲记录为删除
        model.setDeleteCallHistory(headers, body)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    // Success reports through showDeleteSuccess, which is separate from the list
                    // and read callbacks, so the view can handle a finished delete on its own.
                    @Override
                    public void onSuccess(String result) {
                        PlusMyLogUtils.ShowMsg("标记云对讲记录为删除成功：");
                        getView().showDeleteSuccess(result);
                    }

                    // Delete failures use showDeleteError rather than showError, so they stay
                    // separate from query and read failures.
                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("标记云对讲记录为删除错误：" + msg);
                        getView().showDeleteError(msg);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        PlusMyLogUtils.ShowMsg("标记云对讲记录为删除失败：" + msg);
                        getView().showDeleteError(msg);
                    }
                });
    }
}
