/*
 * Drives three door requests for OnlineDoorView: the open-count query, the list of door hosts that
 * may be opened, and a remote open. Each method builds a request bean from the community code,
 * room code and Base64 phone, serializes it with a shared, lazily created Gson into a UTF-8 JSON
 * body, and puts the caller's access_token in an Authorization header. It then calls the matching
 * DoorModel method through the same lifecycle and scheduler transformers and maps each outcome to
 * its own view callback. Only openDoorRemotely shows and hides a loading state. onViewDestroy
 * releases the model and drops the Gson.
 */
package app.bluetooth.presenter;

import android.util.Base64;

import app.bluetooth.model.DoorModel;
import app.bluetooth.view.OnlineDoorView;

import com.an.common.bean.DefaultHouseBean;
import com.an.common.bean.PlusDeviceDoorOpenBean;
import com.an.common.bean.PlusDeviceOnlineDoorBean;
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

public class DoorPresenter extends BasePresenter<DoorModel, OnlineDoorView> {

    /**
     * Serializer shared by all three requests. It is created on demand and set to null in
     * onViewDestroy, so every request method re-checks it before use.
     */
    public Gson gson = null;

    public DoorPresenter(){
        super();
    }

    /**
     * 查询一键开门可用次数
     */
    public void fetchAllowOpenCount(LifecycleProvider<ActivityEvent> provider, String access_token, String communityCode,
                                    String roomCode, String phone) {
        // Raises no loading indicator. phone must be non-null because it is turned into bytes for
        // Base64 before anything is sent. A null access_token is simply stored as the header
        // value, since HashMap accepts null values.
        PlusMyLogUtils.ShowMsg("\u67e5\u8be2\u4e00\u952e\u5f00\u95e8\u53ef\u7528\u6b21\u6570...");
        DefaultHouseBean requestBean = new DefaultHouseBean();
        requestBean.setCommunityCode(communityCode);
        requestBean.setRoomCode(roomCode);
        // NO_WRAP keeps the encoded phone on one line; for example, "123" is sent as "MTIz".
        // getBytes uses the platform's default charset.
        requestBean.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));
        if (gson == null)
            gson = new Gson();
        String content = gson.toJson(requestBean);
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(content, mediaType);
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Authorization", access_token);
        // The stream goes through RxSchedulers.lifecycle with the caller's provider, then
        // RxSchedulers.compose(). The Integer payload reaches showOpenCount as received.
        model.allowOpenCount(headersMap, body)
                .compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        PlusMyLogUtils.ShowMsg("\u8bf7\u6c42\u4e00\u952e\u5f00\u95e8\u53ef\u7528\u6b21\u6570\u6210\u529f...");
                        getView().showOpenCount(result);
                    }

                    @Override
                    public void onError(String message) {
                        PlusMyLogUtils.ShowMsg("\u8bf7\u6c42\u4e00\u952e\u5f00\u95e8\u53ef\u7528\u6b21\u6570\u9519\u8bef\uff1a" + message);
                        getView().showError(message);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        PlusMyLogUtils.ShowMsg("\u8bf7\u6c42\u4e00\u952e\u5f00\u95e8\u53ef\u7528\u6b21\u6570\u5931\u8d25\uff1a" + message);
                        // The failure code is dropped, and both error paths show only the message
                        // through showError, so the view sees them the same way.
                        getView().showError(message);
                    }
                });
    }

    /**
     * 查询可以开门主机列表
     */
    public void queryAllowDoorHosts(LifecycleProvider<ActivityEvent> provider, String access_token, String communityCode,
                                    String roomCode, String phone) {
        // Same request shape as fetchAllowOpenCount and likewise without a loading indicator, but
        // it calls queryAllowDoorCount and receives a list of PlusDeviceOnlineDoorBean.
        PlusMyLogUtils.ShowMsg("\u67e5\u8be2\u53ef\u4ee5\u5f00\u95e8\u4e3b\u673a\u5217\u8868...");
        DefaultHouseBean requestBean = new DefaultHouseBean();
        requestBean.setCommunityCode(communityCode);
        requestBean.setRoomCode(roomCode);
        requestBean.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));
        if (gson == null)
            gson = new Gson();
        String content = gson.toJson(requestBean);
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(content, mediaType);
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Authorization", access_token);
        model.queryAllowDoorCount(headersMap, body)
                .compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseArrayObserver<PlusDeviceOnlineDoorBean>() {
                    @Override
                    public void onSuccess(List<PlusDeviceOnlineDoorBean> result) {
                        PlusMyLogUtils.ShowMsg("\u67e5\u8be2\u53ef\u4ee5\u5f00\u95e8\u4e3b\u673a\u5217\u8868\u6210\u529f...");
                        // The list is passed to the view as delivered by BaseArrayObserver,
                        // without filtering or copying here.
                        getView().showOnlineDoors(result);
                    }

                    @Override
                    public void onError(String message) {
                        PlusMyLogUtils.ShowMsg("\u67e5\u8be2\u53ef\u4ee5\u5f00\u95e8\u4e3b\u673a\u5217\u8868\u9519\u8bef\uff1a" + message);
                        // Both error paths use showDoorListError, which keeps list failures apart
                        // from the showError used by the count query.
                        getView().showDoorListError(message);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        PlusMyLogUtils.ShowMsg("\u67e5\u8be2\u53ef\u4ee5\u5f00\u95e8\u4e3b\u673a\u5217\u8868\u5931\u8d25\uff1a" + message);
                        getView().showDoorListError(message);
                    }
                });
    }

    /**
     * Sends a PlusDeviceDoorOpenBean that adds deviceCode and position, unchanged, to the
     * community, room and encoded phone. The view shows a loading state for the whole request.
     */
    public void openDoorRemotely(LifecycleProvider<ActivityEvent> provider, String access_token, String communityCode,
                                 String roomCode, String phone, String deviceCode, String position) {
        PlusMyLogUtils.ShowMsg("\u8fdc\u7a0b\u4e00\u952e\u5f00\u95e8...");
        // Raised before any work, so each of the three callbacks below calls hideLoading first,
        // before logging or showing a result. A null phone would throw on getBytes after this
        // point and leave the loading state up.
        getView().onLoading();
        PlusDeviceDoorOpenBean requestBean = new PlusDeviceDoorOpenBean();
        requestBean.setCommunityCode(communityCode);
        requestBean.setRoomCode(roomCode);
        requestBean.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));
        requestBean.setDeviceCode(deviceCode);
        requestBean.setPosition(position);
        if (gson == null)
            gson = new Gson();
        String content = gson.toJson(requestBean);
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(content, mediaType);
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Authorization", access_token);
        model.openDeviceDoor(headersMap, body)
                .compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String notice) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("\u8fdc\u7a0b\u4e00\u952e\u5f00\u95e8\u6210\u529f...");
                        // On success the server's String payload is shown to the user as the
                        // message.
                        getView().showMessage(notice);
                    }

                    @Override
                    public void onError(String message) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("\u8fdc\u7a0b\u4e00\u952e\u5f00\u95e8\u9519\u8bef\uff1a" + message);
                        // Open failures go to showOpenDoorError rather than showError, so the view
                        // can treat them separately from query errors. onFail below does the same
                        // and drops the code.
                        getView().showOpenDoorError(message);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("\u8fdc\u7a0b\u4e00\u952e\u5f00\u95e8\u5931\u8d25\uff1a" + message);
                        getView().showOpenDoorError(message);
                    }
                });
    }

    public void release() {

    }

    /**
     * Releases the model and drops the shared Gson. A request made afterwards would build a new
     * Gson but still use the model reference, which stays set.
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
