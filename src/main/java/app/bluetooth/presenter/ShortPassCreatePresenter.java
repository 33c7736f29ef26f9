/*
 * Builds a short-term pass request from visitor and room details, serializes it to JSON with a
 * lazily created Gson, and posts it through the model with the login token as the Authorization
 * header. The view is put into loading first, then receives either the created pass or an error
 * text. onViewDestroy releases the model and drops the Gson, which the next request rebuilds.
 */
package app.bluetooth.presenter;

import android.util.Base64;

import com.an.common.bean.PlusShortPassBean;
import com.an.common.bean.PlusShortPassResultBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.bluetooth.model.ShortPassModel;
import app.bluetooth.view.ShortPassCreateView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShortPassCreatePresenter extends BasePresenter<ShortPassModel, ShortPassCreateView> {

    /**
     * Created on first use by createShortPass2 and cleared in onViewDestroy, so it can be null
     * between calls.
     */
    public Gson gson;

    public ShortPassCreatePresenter(){
        gson = null;
    }

    /**
     * Only the phone is transformed before sending: it is Base64 encoded without line breaks,
     * while the other arguments go into the bean as given. A null userPhone throws before any
     * request is made.
     */
    public void createShortPass2(LifecycleProvider<ActivityEvent> lifecycle, String token, String userPhone, String communityCode, String roomCode, int isQRCode, String visitorName, String day){
        PlusMyLogUtils.ShowMsg("生成短期通行证...");

        getView().onLoading();

        PlusShortPassBean bean = new PlusShortPassBean();
        bean.setPhone(Base64.encodeToString(userPhone.getBytes(), Base64.NO_WRAP));
        bean.setCommunityCode(communityCode);
        bean.setRoomCode(roomCode);
        bean.setIsQRCode(isQRCode);
        bean.setVisitorName(visitorName);
        bean.setDay(day);

        if(null == gson){
            gson = new Gson();
        }
        String json = gson.toJson(bean);
        // The body is JSON text declared as UTF-8, and the token travels in a header rather than
        // in the body.
        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(json, JSON);

        Map<String,String> headParam = new HashMap<>();
        headParam.put("Authorization", token);

        model.createShortPass(headParam, body)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusShortPassResultBean>() {
                    @Override
                    public void onSuccess(PlusShortPassResultBean bean) {
                        PlusMyLogUtils.ShowMsg("生成短期通行证...成功...");
                        getView().showShortPass(bean);
                    }

                    // onError and onFail both end in showError, and onFail passes errMsg while
                    // ignoring errCode.
                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("生成短期通行证...错误：" + msg);
                        getView().showError(msg);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        PlusMyLogUtils.ShowMsg("生成短期通行证...失败：" + errMsg);
                        getView().showError(errMsg);
                    }
                });
    }

    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }

        if(null != gson){
            gson = null;
        }
    }

    public void releaseModel() {

    }
}
