/*
 * Binds or unbinds a member bill for a room by posting one shared request shape to two model
 * endpoints. Both bindMemberOrder and unbindOrder show the loading state. Each fills the body with
 * community code, community ID, room code, UUID and the Base64-encoded phone, sends it with the
 * token as Authorization, and hides the loading state in every callback. They differ in how
 * outcomes reach the view: binding uses showResult and showMessage, while unbinding uses
 * showSuccess and showWarning. The Gson instance is created on first use, shared by both calls,
 * and cleared in onViewDestroy with the model released.
 */
package app.car.presenter;

import android.util.Base64;

import com.an.common.bean.PlusMemberOrderSureBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import app.contract.model.MemberOrderModel;
import app.mvp.view.MessageView;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 描述：会员账单绑定 Presenter
 */
public class MemberOrderBindPresenter extends BasePresenter<MemberOrderModel, MessageView> {

    /**
     * Shared by both requests; null until first use and again after onViewDestroy.
     */
    public Gson gson = null;

    /**
     * 会员账单绑定
     *
     * @param rxActivityEvent RXjava
     * @param communityCode   小区CODE
     * @param communityId     小区ID
     * @param roomCode        房屋Code
     * @param phone           登录用户手机号
     * @param uuid            UUID
     * @param token           授权信息
     */
    public void bindMemberOrder(LifecycleProvider<ActivityEvent> rxActivityEvent, String communityCode,
                                String communityId, String roomCode, String phone, String uuid, String token) {
        // The token is the Authorization value.
        PlusMyLogUtils.ShowMsg("会员账单绑定...");
        getView().onLoading();
        // The bean carries both the community code and the community ID, taken from the caller
        // without checks; with Gson's default settings any null field is left out of the JSON.
        PlusMemberOrderSureBean deBean = new PlusMemberOrderSureBean();
        deBean.setCommunityCode(communityCode);
        deBean.setCommunityID(communityId);
        deBean.setRoomCode(roomCode);
        deBean.setUuid(uuid);
        // The phone is sent as Base64 with NO_WRAP. A null phone throws
        // here, after onLoading has already run.
        String encodedPhone = Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP);
        deBean.setPhone(encodedPhone);

        if (gson == null) {
            gson = new Gson();
        }
        String strJson = gson.toJson(deBean);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(strJson, mediaType);
        Map<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("Authorization", token);

        // plusMemberSureOrder answers with a plain String, so the observer is typed on String
        // rather than on a bean.
        model.plusMemberSureOrder(stringStringHashMap, requestBody)
                .compose(RxSchedulers.lifecycle(rxActivityEvent))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    // On success the raw response string goes to showResult. Failures go to
                    // showMessage.
                    @Override
                    public void onSuccess(final String responseStr) {
                        // hideLoading runs first in each callback, closing the indicator opened at
                        // the start of the call whatever the outcome.
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("会员账单绑定成功...");
                        getView().showResult(responseStr);
                    }

                    @Override
                    public void onError(String msg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("会员账单绑定错误：" + msg);
                        getView().showMessage(msg);
                    }

                    @Override
                    public void onFail(int status, String message) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("会员账单绑定失败：" + message);
                        getView().showMessage(message);
                    }
                });
    }

    /**
     * 解绑账单
     *
     * @param rxActivityEvent RXjava
     * @param communityCode   小区CODE
     * @param communityId     小区ID
     * @param roomCode        房屋Code
     * @param phone           登录用户手机号
     * @param uuid            UUID
     * @param token           授权信息
     */
    public void unbindOrder(LifecycleProvider<ActivityEvent> rxActivityEvent, String communityCode,
                            String communityId, String roomCode, String phone, String uuid, String token) {
        // Builds the same body as bindMemberOrder, including the UUID, but posts it to
        // plusMemberOrderReBinging.
        PlusMyLogUtils.ShowMsg("解绑账单...");
        getView().onLoading();
        PlusMemberOrderSureBean deBean = new PlusMemberOrderSureBean();
        deBean.setCommunityCode(communityCode);
        deBean.setCommunityID(communityId);
        deBean.setRoomCode(roomCode);
        deBean.setUuid(uuid);
        // Encoded the same way as for binding, so both calls send the phone in the same form.
        String encodedPhone = Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP);
        deBean.setPhone(encodedPhone);

        if (gson == null) {
            gson = new Gson();
        }
        String strJson = gson.toJson(deBean);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(strJson, mediaType);
        Map<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("Authorization", token);

        model.plusMemberOrderReBinging(stringStringHashMap, requestBody)
                .compose(RxSchedulers.lifecycle(rxActivityEvent))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    // Success goes to showSuccess rather than showResult, and both failure kinds
                    // go to showWarning instead of showMessage, so the view shows unbinding
                    // outcomes through a separate pair of methods.
                    @Override
                    public void onSuccess(final String responseStr) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("解绑账单成功...");
                        getView().showSuccess(responseStr);
                    }

                    @Override
                    public void onError(String msg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("解绑账单错误：" + msg);
                        getView().showWarning(msg);
                    }

                    @Override
                    public void onFail(int status, String message) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("解绑账单失败：" + message);
                        getView().showWarning(message);
                    }
                });
    }

    /**
     * Empty; releasing happens only in onViewDestroy.
     */
    public void onViewDetach() {
    }

    /**
     * Releases the model if present and nulls the Gson, so a request made after this would build a
     * fresh Gson.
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
