/*
 * Sends two authorized JSON requests to the monitor model and routes each outcome to the monitor
 * view: one loads the IP camera list and the other records an arm or disarm action. Each request
 * follows the same path. The method shows a loading indicator, builds a request bean with a
 * Base64-encoded phone number and serializes it with the shared Gson. It then sends the JSON body
 * with an Authorization header and hides the indicator in whichever callback fires. onViewDestroy
 * releases the model and drops the Gson instance.
 */
package app.elevator.presenter;

import android.util.Base64;

import com.an.common.bean.DefaultHouseBean;
import com.an.common.bean.PlusDeployRequestBean;
import com.an.common.bean.PlusMonitorResultBean;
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

import app.elevator.model.MonitorModel;
import app.mvp.view2.MonitorView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 布防撤防操作记录与ip摄像头列表
 */
public class DeployPresenter extends BasePresenter<MonitorModel, MonitorView>{

    /**
     * Created by whichever request method runs first, then shared by both; onViewDestroy sets it
     * back to null, so a later call builds a fresh instance instead of failing.
     */
    public Gson gson=null;

    public void release() {

    }

    /**
     * 获取ip摄像头列表
     * @param provider
     * @param authorization
     * @param communityCode
     * @param roomCode
     * @param phone
     */
    public void getIpCameraList(LifecycleProvider<ActivityEvent> provider,String authorization, String communityCode, String roomCode, String phone) {
        PlusMyLogUtils.ShowMsg("获取ip摄像头列表...");
        // Each of the three callbacks below calls hideLoading before anything else, so the
        // indicator is cleared whether the request succeeds, fails or errors.
        getView().onLoading();

        DefaultHouseBean bean = new DefaultHouseBean();
        bean.setCommunityCode(communityCode);
        bean.setRoomCode(roomCode);
        // The phone string's default-charset bytes are Base64-encoded, and NO_WRAP keeps the
        // result free of line breaks inside the JSON string; an 11-digit number is 11 bytes and
        // encodes to 16 characters. A null phone throws NullPointerException here, before any
        // request is sent.
        bean.setPhone(Base64.encodeToString(phone.getBytes(),Base64.NO_WRAP));

        if (gson==null)
            gson=new Gson();
        String json = gson.toJson(bean);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(json, JSON);

        Map<String, String> headerMap = new HashMap<>();
        // The token is placed in the header exactly as passed in; no scheme prefix is added here.
        headerMap.put("Authorization",authorization);

        // The lifecycle transform ties the subscription to the given activity provider, and the
        // shared scheduler transform is applied after it; the array observer hands onSuccess a
        // whole list.
        model.plusGetIpCameraList(headerMap, body).compose(RxSchedulers.lifecycle(provider)).compose(RxSchedulers.compose())
                .subscribe(new BaseArrayObserver<PlusMonitorResultBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("获取ip摄像头列表错误："+errorMsg);
                        // The list view only receives the message text, so the camera-list path
                        // never forwards an error code.
                        getView().showListError(errorMsg);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("获取ip摄像头列表失败："+msg);
                        getView().showListError(msg);
                    }

                    @Override
                    public void onSuccess(List<PlusMonitorResultBean> data) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("获取ip摄像头列表成功...");
                        getView().showMonitorList(data);
                    }
                });
    }

    /**
     * 布防撤防操作记录
     * @param provider
     * @param authorization
     * @param roomCode
     * @param phone
     * @param communityCode
     * @param type
     *
     */
    public void submitDeployRecord(LifecycleProvider<ActivityEvent> provider,String authorization, String roomCode, String phone, String communityCode, String type) {
        PlusMyLogUtils.ShowMsg("布防撤防操作记录...");
        // Shares the steps of the camera-list request; only the bean, with its extra type field,
        // and the model endpoint differ.
        getView().onLoading();

        PlusDeployRequestBean bean = new PlusDeployRequestBean();
        bean.setRoomCode(roomCode);
        bean.setPhone(Base64.encodeToString(phone.getBytes(),Base64.NO_WRAP));
        bean.setCommunityCode(communityCode);
        bean.setType(type);

        if (gson==null)
            gson=new Gson();
        String json = gson.toJson(bean);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(json, JSON);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization",authorization);

        model.setDeploy(headerMap, body).compose(RxSchedulers.lifecycle(provider)).compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onError(String errorMsg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("布防撤防操作记录*****错误："+errorMsg);
                        // onError has no code of its own, so -1 is passed to keep showError's
                        // signature; onFail below forwards the real code.
                        getView().showError(-1,errorMsg);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("布防撤防操作记录*****失败："+msg);
                        getView().showError(code,msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("布防撤防操作记录*****成功：");
                        // The string returned by the request is shown to the user unchanged.
                        getView().showMessage(data);
                    }
                });
    }

    @Override
    public void onViewDestroy() {
        // Releases the model and clears the Gson so neither outlives the destroyed view.
        if (model!=null) {
            model.release();
        }
        if (gson != null) {
            gson = null;
        }
    }
}
