/*
 * Lists and deletes visitor passes for one phone, community and room, using the same request
 * pattern each time. The method fills a bean, Base64 encodes the phone with NO_WRAP, serializes
 * the bean with a shared, lazily created Gson, and posts it through the model with the token as
 * the Authorization header. Each call first puts the view into loading, then forwards the result
 * or an error string to it. Only the delete path calls hideLoading in its callbacks. onViewDestroy
 * releases the model and nulls the Gson, and either method recreates the Gson when called
 * afterwards.
 */
package app.bluetooth.presenter;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.an.common.bean.PlusShortPassListBean;
import com.an.common.bean.PlusShortPassResultBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayObserver;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.bluetooth.model.ShortPassListModel;
import app.bluetooth.view.ShortPassListView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VisitorPassPresenter2 extends BasePresenter<ShortPassListModel, ShortPassListView> {

    /**
     * Shared by both request methods. It is null until the first request and becomes null again
     * after onViewDestroy.
     */
    public Gson gson;

    public VisitorPassPresenter2(){
        gson = null;
    }

    /**
     * The value returned by subscribe is not stored, and this annotation keeps lint from flagging
     * that.
     */
    @SuppressLint("CheckResult")
    public void getShortPassList2(LifecycleProvider<ActivityEvent> lifecycle, String token, String userPhone, String communityCode, String roomCode, String isQRCode){
        PlusMyLogUtils.ShowMsg("请求访客通行证列表...");

        getView().onLoading();

        PlusShortPassListBean bean = new PlusShortPassListBean();
        bean.setCommunityCode(communityCode);
        bean.setRoomCode(roomCode);
        // The phone is encoded from its default-charset bytes with NO_WRAP, so no newline ends up
        // inside the JSON value. For example, "123" becomes "MTIz".
        bean.setPhone(Base64.encodeToString(userPhone.getBytes(), Base64.NO_WRAP));
        bean.setIsQRCode(isQRCode);

        if(null == gson){
            gson = new Gson();
        }
        String json = gson.toJson(bean);
        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(json, JSON);

        Map<String,String> headParam = new HashMap<>();
        headParam.put("Authorization", token);

        model.getShortPassList(headParam, body)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseArrayObserver<PlusShortPassResultBean>() {
                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("请求访客通行证列表错误：" + msg);
                        getView().showError(msg);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        PlusMyLogUtils.ShowMsg("请求访客通行证列表失败：" + errMsg);
                        getView().showError(errMsg);
                    }

                    // The whole received list is handed to showShortPassList as is, with no
                    // filtering or empty check here.
                    @Override
                    public void onSuccess(List<PlusShortPassResultBean> bean) {
                        PlusMyLogUtils.ShowMsg("请求访客通行证列表成功...");
                        getView().showShortPassList(bean);
                    }
                });
    }

    @Override
    public void onViewDestroy() {
        if(null != model){
            model.release();
        }

        if(null != gson){
            gson = null;
        }
    }

    /**
     * Deletion sends a result-type bean that carries doorPermitUuid along with the caller's phone,
     * community, room, QR flag and visitor name.
     */
    @SuppressLint("CheckResult")
    public void deleteShortPass2(LifecycleProvider<ActivityEvent> lifecycle, String token, String userPhone, String communityCode, String roomCode, int isQRCode, String visitorName, String doorPermitUuid){
        PlusMyLogUtils.ShowMsg("删除访客通行证...");

        getView().onLoading();

        PlusShortPassResultBean bean = new PlusShortPassResultBean();
        bean.setPhone(Base64.encodeToString(userPhone.getBytes(), Base64.NO_WRAP));
        bean.setCommunityCode(communityCode);
        bean.setRoomCode(roomCode);
        bean.setIsQRCode(isQRCode);
        bean.setVisitorName(visitorName);
        bean.setDoorPermitUuid(doorPermitUuid);

        if(null == gson){
            gson = new Gson();
        }
        String json = gson.toJson(bean);
        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(json, JSON);

        Map<String,String> headParam = new HashMap<>();
        headParam.put("Authorization", token);

        model.deleteShortPass(headParam, body)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        // Each of the three callbacks here calls hideLoading first, which ends the
                        // loading state set at the start of deleteShortPass2.
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("删除访客通行证成功...");
                        getView().showMessage(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("删除访客通行证错误：" + msg);
                        getView().showError(msg);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("删除访客通行证失败：" + errMsg);
                        getView().showError(errMsg);
                    }
                });
    }

    public void releaseModel() {

    }
}
