/*
 * Queries elevator call records for the visits view, by phone or by room, with page and size for
 * paging. Both query methods build the same CallListSearchBean from room code, Base64-encoded
 * phone, community code, page and size. They serialize it with a lazily created Gson and post it
 * as JSON with an Authorization header. The two methods differ only in the model endpoint they
 * call and their log text. Each shows a loading indicator first, hides it in every callback, and
 * routes the result to showVisitsList or showError. onViewDestroy releases the model and clears
 * the Gson.
 */
package app.elevator.presenter;

import android.util.Base64;

import com.an.common.bean.CallListSearchBean;
import com.an.common.bean.PlusExtensionVisitsListBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import app.elevator.model.ExtensionVisitsModel;
import app.mvp.view2.ExtensionVisitsView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 电梯互访外呼记录
 */
public class ElevatorVisitsPresenter extends BasePresenter<ExtensionVisitsModel, ExtensionVisitsView>{

    /**
     * Created lazily by either query method and shared between them; after onViewDestroy nulls it,
     * the next query recreates it.
     */
    public Gson gson=null;

    public void release() {

    }

    /**
     * 电梯互访列表记录手机号查询
     * @param provider
     * @param authorization
     * @param roomCode
     * @param phone
     * @param communityCode
     * @param page
     * @param size
     */
    public void queryCallListByPhone(LifecycleProvider<ActivityEvent> provider,String authorization, String roomCode, String phone, String communityCode, int page, int size) {
        PlusMyLogUtils.ShowMsg("互访呼叫电梯列表记录手机号查询...");
        // Every callback below hides this indicator first, so it does not remain after any
        // outcome.
        getView().onLoading();
        CallListSearchBean bean = new CallListSearchBean();
        bean.setRoomCode(roomCode);
        bean.setPhone(Base64.encodeToString(phone.getBytes(),Base64.NO_WRAP));//注意：使用NO_WRAP模式
        bean.setCommunityCode(communityCode);
        // Page and size are copied without checks; zero or negative values reach the request body
        // unchanged.
        bean.setPage(page);
        bean.setSize(size);

        if (gson==null)
            gson=new Gson();
        String json = gson.toJson(bean);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(json, JSON);

        Map<String, String> headerMap = new HashMap<>();
        // The authorization value is sent as given, with no prefix added.
        headerMap.put("Authorization",authorization);

        // Binding to the provider's lifecycle comes first so the subscription ends with the
        // activity; the observer receives a single list bean rather than an array.
        model.getElevatorVisitsPhoneList(headerMap, body).compose(RxSchedulers.lifecycle(provider)).compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusExtensionVisitsListBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("互访呼叫电梯列表记录手机号查询*****错误："+errorMsg);
                        // -1 fills the code slot because onError provides only a message; server
                        // failures in onFail pass their own code.
                        getView().showError(-1,errorMsg);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("互访呼叫电梯列表记录手机号查询*****失败："+msg);
                        getView().showError(code,msg);
                    }

                    @Override
                    public void onSuccess(PlusExtensionVisitsListBean data) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("互访呼叫电梯列表记录手机号查询*****成功：");
                        // Both query methods deliver into this same view method, so the view
                        // cannot tell from the call which lookup produced the data.
                        getView().showVisitsList(data);
                    }
                });
    }

    /**
     * 电梯互访房号查询
     * @param provider
     * @param authorization
     * @param roomCode
     * @param phone
     * @param communityCode
     * @param page
     * @param size
     */
    public void queryCallListByRoom(LifecycleProvider<ActivityEvent> provider,String authorization, String roomCode, String phone, String communityCode, int page, int size) {
        PlusMyLogUtils.ShowMsg("互访查看呼叫电梯列表记录房号号查询...");
        // Builds exactly the same body as the phone query, including the encoded phone, so callers
        // must still pass a non-null phone or encoding throws.
        getView().onLoading();

        CallListSearchBean bean = new CallListSearchBean();
        bean.setRoomCode(roomCode);
        bean.setPhone(Base64.encodeToString(phone.getBytes(),Base64.NO_WRAP));
        bean.setCommunityCode(communityCode);
        bean.setPage(page);
        bean.setSize(size);

        if (gson==null)
            gson=new Gson();
        String json = gson.toJson(bean);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(json, JSON);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization",authorization);

        // The room lookup endpoint is the only functional difference from the phone query above.
        model.getElevatorVisitsRoomList(headerMap, body).compose(RxSchedulers.lifecycle(provider)).compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusExtensionVisitsListBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("互访查看呼叫电梯列表记录房号查询*****错误："+errorMsg);
                        getView().showError(-1,errorMsg);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("互访查看呼叫电梯列表记录房号查询*****失败："+msg);
                        getView().showError(code,msg);
                    }

                    @Override
                    public void onSuccess(PlusExtensionVisitsListBean data) {
                        getView().hideLoading();
                        // Concatenating data into the log uses the bean's toString output.
                        PlusMyLogUtils.ShowMsg("互访查看呼叫电梯列表记录房号查询*****成功："+data);
                        getView().showVisitsList(data);
                    }
                });
    }

    @Override
    public void onViewDestroy() {
        // Releasing the model and dropping the Gson here keeps them from being held after the view
        // is gone.
        if (model!=null) {
            model.release();
        }
        if (gson != null) {
            gson = null;
        }
    }
}
