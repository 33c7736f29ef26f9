/*
 * Fetches the hosts a resident may open for a given community and room. queryOpenableHosts packs
 * the community code, room code and Base64-encoded phone into a DefaultHouseBean. It posts that
 * bean as JSON with the token in the Authorization header and hands the returned list to
 * DeviceDoorView. Loading is shown before the call and hidden in each callback. onViewDestroy
 * releases the model and clears the cached Gson.
 */
package app.elevator.presenter;

import android.util.Base64;

import app.elevator.model.DeviceOnlineModel;
import app.mvp.view2.DeviceDoorView;

import com.an.common.bean.DefaultHouseBean;
import com.an.common.bean.PlusDeviceOnlineDoorBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 功能描述:   查询可以开门的主机
 */
public class DoorHostPresenter extends BasePresenter<DeviceOnlineModel, DeviceDoorView>{

    /**
     * Built lazily by the first query and set to null in onViewDestroy, so a later query creates a
     * fresh one.
     */
    public Gson gson = null;

    /**
     * 查询可以开门的主机
     * @param communityCode 小区编号
     */
    public void queryOpenableHosts(LifecycleProvider<ActivityEvent> lifecycle, String token,
                                   String communityCode, String roomCode, String phone){

        PlusMyLogUtils.ShowMsg("查询可以开门主机列表...");

        getView().onLoading();
        DefaultHouseBean body = new DefaultHouseBean();
        body.setCommunityCode(communityCode);
        body.setRoomCode(roomCode);
        // The phone's bytes in the platform default charset are Base64-encoded with NO_WRAP, so no
        // newline is appended; for example, "123" encodes to "MTIz". A null phone fails here,
        // before the request is sent.
        String encode = Base64.encodeToString(phone.getBytes(),Base64.NO_WRAP);
        body.setPhone(encode);

        if(gson == null) {
            gson = new Gson();
        }
        String json = gson.toJson(body);					//转化成json格式串
        final MediaType
                mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        final RequestBody requestBody = RequestBody.Companion.create(json, mediaType);	    //请求体，使用json格式传送

        //请求头
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);
        // The model emits a BaseArrayEntity, so a BaseArrayObserver unwraps it and onSuccess
        // receives the list itself.
        model.queryElevatorCount(headers, requestBody)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseArrayObserver<PlusDeviceOnlineDoorBean>() {
                               @Override
                               public void onSuccess(List<PlusDeviceOnlineDoorBean> list) {
                                   getView().hideLoading();
                                   PlusMyLogUtils.ShowMsg("查询可以开门主机列表成功...");
                                   getView().showDoorList(list);
                               }

                               @Override
                               public void onError(String error) {
                                   getView().hideLoading();
                                   PlusMyLogUtils.ShowMsg("查询可以开门主机列表错误："+error);
                                   // Both onError and onFail end in showMessage with the text
                                   // alone, so the view never receives the failure code.
                                   getView().showMessage(error);
                               }

                               @Override
                               public void onFail(int code, String error) {
                                   getView().hideLoading();
                                   PlusMyLogUtils.ShowMsg("查询可以开门主机列表失败："+error);
                                   getView().showMessage(error);
                               }
                           });

    }

    @Override
    public void onViewDestroy() {
        if(model != null) {
            model.release();
        }
        if(gson != null) {
            gson = null;
        }
    }

    public void release() {

    }
}
