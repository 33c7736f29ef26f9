/*
 * Loads one page of deploy and disarm records for a room. loadDeployList builds a
 * CallListSearchBean, serializes it to JSON with a lazily created Gson, and sends it through
 * DeployListModel with the token as the Authorization header. The outcome goes to DeployListView.
 * The view is told onLoading before the request and hideLoading in every callback, so each path
 * closes the loading state. onViewDestroy releases the model and drops the Gson instance.
 */
package app.elevator.presenter;

import android.util.Base64;

import app.elevator.model.DeployListModel;
import app.mvp.view2.DeployListView;

import com.an.common.bean.CallListSearchBean;
import com.an.common.bean.PlusDeployListBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 功能描述:  查看布防记录
 */
public class DeployListPresenter extends BasePresenter<DeployListModel, DeployListView> {

    /**
     * Created on the first load and cleared in onViewDestroy; the field is public, so other code
     * may also read or replace it.
     */
    public Gson gson = null;

    /**
     * 查看布防撤防列表记录
     */
    public void loadDeployList(LifecycleProvider<ActivityEvent> lifecycle, String token,
                               String roomCode, String phone, String communityCode, int page, int size){

        PlusMyLogUtils.ShowMsg("查看布防撤防列表记录...");

        getView().onLoading();
        CallListSearchBean body= new CallListSearchBean();
        body.setRoomCode(roomCode);
        // The phone is sent as Base64 of its default-charset bytes without line breaks, so "123"
        // becomes "MTIz". A null phone throws here, after onLoading has already been called.
        String encode = Base64.encodeToString(phone.getBytes(),Base64.NO_WRAP);
        body.setPhone(encode);
        body.setCommunityCode(communityCode);
        body.setPage(page);
        body.setSize(size);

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
        // The lifecycle binding is composed before the shared scheduler transformer, and the
        // result arrives through one of the three BaseObserver callbacks.
        model.getDeployList(headers, requestBody)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusDeployListBean>() {
                    @Override
                    public void onSuccess(PlusDeployListBean list) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("查看布防撤防列表记录*****成功：");
                        getView().showDeployList(list);
                    }

                    @Override
                    public void onError(String error) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("查看布防撤防列表记录*****错误："+error);
                        // onError carries no status code, so -1 is passed where onFail passes the
                        // server's code.
                        getView().showError(-1, error);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("查看布防撤防列表记录*****失败："+error);
                        getView().showError(code, error);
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
