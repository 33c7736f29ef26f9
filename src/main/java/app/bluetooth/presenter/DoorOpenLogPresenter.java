/*
 * Sends two authorized requests about a household's door-opening log, one to delete it and one to
 * fetch it, and hands each outcome to a DoorHistoryView. Both requests build the same JSON body
 * from a DefaultHouseBean holding the community code, room code and Base64 phone, serialized by a
 * Gson that is kept in a field and created on first use. The token becomes the Authorization
 * header, and the model's call is run through RxSchedulers.lifecycle and then RxSchedulers.compose
 * before a callback routes the result to the view. onViewDestroy releases the model and drops the
 * Gson, so a later call builds a new one.
 */
package app.bluetooth.presenter;

import android.util.Base64;

import app.bluetooth.model.OpenLogModel;
import app.bluetooth.view.DoorHistoryView;
import com.an.common.bean.DefaultHouseBean;
import com.an.common.bean.PlusDeviceDoorHistoryBean;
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
 * 一键开门历史记录请求逻辑
 */
public class DoorOpenLogPresenter extends BasePresenter<OpenLogModel, DoorHistoryView> {
    /**
     * Shared by both request methods, it is null before the first request and again after
     * onViewDestroy, so each method checks it and creates it before use.
     */
    public Gson gson = null;

    /**
     * The body is built before subscribing, and the view gets onLoading first. On success it gets
     * showMessage with the server's result string, and on an error or a failure it gets
     * showDeleteError.
     */
    public void deleteOpenLogs(LifecycleProvider<ActivityEvent> provider, String token, String community, String roomCode, String phoneNo) {
        PlusMyLogUtils.ShowMsg("用户删除一键开门记录...");
        getView().onLoading();

        DefaultHouseBean houseBean = new DefaultHouseBean();
        houseBean.setCommunityCode(community);
        houseBean.setRoomCode(roomCode);
        // The phone is sent Base64 encoded with NO_WRAP, so no line break enters the JSON; for
        // example "123" becomes "MTIz". A null phoneNo throws NullPointerException here, after
        // onLoading has already been called.
        houseBean.setPhone(Base64.encodeToString(phoneNo.getBytes(), Base64.NO_WRAP));
        // This lazy creation reuses one Gson for every request until onViewDestroy clears the
        // field.
        if (gson == null) {
            gson = new Gson();
        }
        String gsonString = gson.toJson(houseBean);
        // The charset in the media type makes OkHttp encode the JSON text as UTF-8.
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(gsonString, mediaType);

        Map<String, String> headersMap = new HashMap<>();
        // The token is used as given, with no scheme prefix added.
        headersMap.put("Authorization", token);

        model.deleteOpenDeviceLog(headersMap, body)
                .compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        PlusMyLogUtils.ShowMsg("用户删除一键开门记录成功...");
                        getView().showMessage(result);
                    }

                    @Override
                    public void onError(String detail) {
                        PlusMyLogUtils.ShowMsg("用户删除一键开门记录错误：" + detail);
                        // Error and failure here go to showDeleteError rather than showError, unlike
                        // fetchOpenLogs.
                        getView().showDeleteError(detail);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        PlusMyLogUtils.ShowMsg("用户删除一键开门记录失败：" + msg);
                        getView().showDeleteError(msg);
                    }
                });
    }

    /**
     * Builds the same body and headers as deleteOpenLogs but sends them to openDeviceLog. It does
     * not call onLoading first, and it reports both error paths through showError.
     */
    public void fetchOpenLogs(LifecycleProvider<ActivityEvent> provider, String token, String community, String roomCode, String phoneNo) {
        PlusMyLogUtils.ShowMsg("远程一键开门记录...");

        DefaultHouseBean houseBean = new DefaultHouseBean();
        houseBean.setCommunityCode(community);
        houseBean.setRoomCode(roomCode);
        // The phone gets the same Base64 encoding as in the delete request, so both calls identify
        // the household the same way.
        houseBean.setPhone(Base64.encodeToString(phoneNo.getBytes(), Base64.NO_WRAP));
        if (gson == null) {
            gson = new Gson();
        }
        String gsonString = gson.toJson(houseBean);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(gsonString, mediaType);

        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Authorization", token);

        model.openDeviceLog(headersMap, body)
                .compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseArrayObserver<PlusDeviceDoorHistoryBean>() {
                    @Override
                    public void onError(String detail) {
                        PlusMyLogUtils.ShowMsg("远程一键开门记录错误：" + detail);
                        getView().showError(detail);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        PlusMyLogUtils.ShowMsg("远程一键开门记录失败：" + msg);
                        getView().showError(msg);
                    }

                    @Override
                    public void onSuccess(List<PlusDeviceDoorHistoryBean> results) {
                        PlusMyLogUtils.ShowMsg("远程一键开门记录成功...");
                        // The list from BaseArrayObserver reaches showDoorHistory as received;
                        // nothing here filters or sorts it.
                        getView().showDoorHistory(results);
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
