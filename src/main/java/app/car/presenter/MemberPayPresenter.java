/*
 * Requests a WeChat payment order for a member payment and hands the server's answer to the view.
 * fetchWeChatOrder puts the Base64-encoded phone and the UUID into a JSON body and posts it with
 * the token as Authorization through plusMemberPayWx. It passes the result bean to
 * showMemberPayResult, or a failure text to showMessage. Unlike the billing presenters it shows no
 * loading state. Gson is created on first use and cleared with the model in onViewDestroy.
 */
package app.car.presenter;

import android.util.Base64;

import com.an.common.bean.PlusMemberPayQuestBean;
import com.an.common.bean.PlusMemberPayResultBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import app.contract.model.MemberPayModel;
import app.mvp.view.MemberPayResultView;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 描述：会员缴费 Presenter
 */
public class MemberPayPresenter extends BasePresenter<MemberPayModel, MemberPayResultView> {

    /**
     * Reused across calls; null until the first fetch and again after onViewDestroy.
     */
    public Gson gson = null;

    /**
     * 获取微信订单
     *
     * @param rxActivityEvent RXjava
     * @param phone           登录用户手机号
     * @param uuid            UUID
     * @param token           授权信息
     */
    public void fetchWeChatOrder(LifecycleProvider<ActivityEvent> rxActivityEvent, String phone, String uuid,
                                 String token) {
        // The token is the Authorization value.
        PlusMyLogUtils.ShowMsg("拉取微信订单,统一下单...");
        PlusMemberPayQuestBean deBean = new PlusMemberPayQuestBean();
        // The phone is Base64-encoded with NO_WRAP, so "123" becomes "MTIz". A null phone
        // throws before the request is built.
        String encodedPhone = Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP);
        deBean.setPhone(encodedPhone);
        // The UUID goes in as given; Gson's default settings omit it from the JSON if it is null.
        deBean.setUuid(uuid);

        if (gson == null) {
            gson = new Gson();
        }
        String strJson = gson.toJson(deBean);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(strJson, mediaType);
        Map<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("Authorization", token);

        model.plusMemberPayWx(stringStringHashMap, requestBody)
                .compose(RxSchedulers.lifecycle(rxActivityEvent))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusMemberPayResultBean>() {
                    @Override
                    public void onSuccess(final PlusMemberPayResultBean responseBean) {
                        // The bean is concatenated into the log, so its toString output is what
                        // appears there.
                        PlusMyLogUtils.ShowMsg("拉取微信订单成功：" + responseBean);
                        getView().showMemberPayResult(responseBean);
                    }

                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("拉取微信订单错误：" + msg);
                        getView().showMessage(msg);
                    }

                    @Override
                    public void onFail(int status, String message) {
                        PlusMyLogUtils.ShowMsg("拉取微信订单失败：" + message);
                        getView().showMessage(message);
                    }
                });
    }

    /**
     * Empty; cleanup is done in onViewDestroy.
     */
    public void onViewDetach() {

    }

    /**
     * Releases the model and drops the Gson, then logs the end of the presenter.
     */
    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
        if (gson != null) {
            gson = null;
        }
        PlusMyLogUtils.ShowMsg("结束...");
    }

}
