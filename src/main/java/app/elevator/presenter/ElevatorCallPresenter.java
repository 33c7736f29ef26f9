/*
 * Loads paged elevator call records, searched either by phone or by room. Both search methods
 * build the same CallListSearchBean with room code, Base64-encoded phone, community code, page and
 * size, and serialize it with a shared, lazily created Gson. They differ only in which
 * ElevatorListModel method receives the body. Results and errors reach ElevatorListView through
 * identical callbacks, and onViewDestroy releases the model and drops the Gson.
 */
package app.elevator.presenter;

import android.util.Base64;

import app.elevator.model.ElevatorListModel;
import app.mvp.view2.ElevatorListView;

import com.an.common.bean.CallListSearchBean;
import com.an.common.bean.PlusElevatorListResultBean;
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
 * 功能描述:   呼叫电梯列表记录
 */
public class ElevatorCallPresenter extends BasePresenter<ElevatorListModel, ElevatorListView> {

    /**
     * Shared by both searches: whichever search runs first creates it, and onViewDestroy sets it
     * back to null.
     */
    public Gson gson = null;

    /**
     * 查看呼叫电梯列表记录，按手机号查询
     */
    public void searchElevatorByPhone(LifecycleProvider<ActivityEvent> lifecycle, String token,
                                      String roomCode, String phone, String communityCode, int page, int size){

        PlusMyLogUtils.ShowMsg("查看呼叫电梯列表记录手机号查询...");

        // onLoading is called before the body is built, and each of the three callbacks below
        // calls hideLoading first, so every completed request ends the loading state.
        getView().onLoading();
        CallListSearchBean body= new CallListSearchBean();
        body.setRoomCode(roomCode);
        // Both room code and phone are always sent, even for a phone search. The phone goes as
        // Base64 of its default-charset bytes without line breaks, so "123" becomes "MTIz", and a
        // null phone throws here.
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
        // The token is passed unchanged as the Authorization header value; no prefix is added
        // here.
        headers.put("Authorization", token);
        // The lifecycle binding is composed first, then the shared scheduler transformer.
        // BaseObserver unwraps the BaseEntity, so onSuccess receives the result bean.
        model.getElevatorPhoneList(headers, requestBody)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusElevatorListResultBean>() {
                    @Override
                    public void onSuccess(PlusElevatorListResultBean list) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("查看呼叫电梯列表记录手机号查询*****成功：");
                        getView().showElevatorList(list);
                    }

                    @Override
                    public void onError(String error) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("查看呼叫电梯列表记录手机号查询*****错误："+error);
                        // onError carries no status code, so -1 is reported; onFail passes the
                        // server's code through.
                        getView().showError(-1, error);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("查看呼叫电梯列表记录手机号查询*****失败："+error);
                        getView().showError(code, error);
                    }
                });

    }

    /**
     * 查看呼叫电梯列表记录，按房号查询
     */
    public void searchElevatorByRoom(LifecycleProvider<ActivityEvent> lifecycle, String token,
                                     String roomCode, String phone, String communityCode, int page, int size){

        PlusMyLogUtils.ShowMsg("查看呼叫电梯列表记录房号号查询...");

        getView().onLoading();
        CallListSearchBean body= new CallListSearchBean();
        body.setRoomCode(roomCode);
        // Encoded exactly as in the phone search, so the two requests carry the same body shape
        // and differ only in the model method called.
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
        // Same composition and callback handling as the phone search; only the model method
        // differs.
        model.getElevatorRoomList(headers, requestBody)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusElevatorListResultBean>() {
                    @Override
                    public void onSuccess(PlusElevatorListResultBean list) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("查看呼叫电梯列表记录房号查询*****成功：");
                        getView().showElevatorList(list);
                    }

                    @Override
                    public void onError(String error) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("查看呼叫电梯列表记录房号查询*****错误："+error);
                        // As in the phone search, -1 marks an error that has no status code.
                        getView().showError(-1, error);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("查看呼叫电梯列表记录房号查询*****失败："+error);
                        getView().showError(code, error);
                    }
                });

    }

    @Override
    public void onViewDestroy() {
        // Releases the model if one was attached, and drops the Gson so that a later search
        // rebuilds it.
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
