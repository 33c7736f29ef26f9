/*
 * Fetches member billing records for a room in two ways, each posting the same request body to a
 * different model endpoint. Both queryMemberBills and queryRoomMemberBills show the loading state,
 * build a body from the community code, community ID, room code and Base64 phone, attach the token
 * as the Authorization header, and subscribe with an array observer. Every outcome first hides the
 * loading state; a list result goes to showMemberBills and either failure goes to showMessage. The
 * two methods share the lazily created Gson, which onViewDestroy clears along with releasing the
 * model.
 */
package app.car.presenter;

import android.util.Base64;

import com.an.common.bean.PlusMemberBillRequestBean;
import com.an.common.bean.PlusMemberBillResultBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contract.model.MemberBillModel;
import app.mvp.view.MemberBillView;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 描述：会员缴费列表 Presenter
 */
public class MemberBillPresenter extends BasePresenter<MemberBillModel, MemberBillView> {
    /**
     * Lazily created by whichever query runs first and reused by both; reset to null in
     * onViewDestroy.
     */
    public Gson gson = null;

    public void queryMemberBills(LifecycleProvider<ActivityEvent> rxActivityEvent, String communityCode,
                                 String communityId, String roomCode, String phone, String token) {
        // The token is the Authorization value. This body has no UUID.
        PlusMyLogUtils.ShowMsg("会员缴费列表查询...");
        // Shown before the body is built, and paired with hideLoading in every callback below.
        getView().onLoading();
        PlusMemberBillRequestBean deBean = new PlusMemberBillRequestBean();
        deBean.setCommunityCode(communityCode);
        deBean.setCommunityID(communityId);
        deBean.setRoomCode(roomCode);
        // The phone is sent Base64-encoded with NO_WRAP; for example "123" becomes "MTIz".
        String encodedPhone = Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP);
        deBean.setPhone(encodedPhone);

        if (gson == null) {
            gson = new Gson();
        }
        String strJson = gson.toJson(deBean);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(strJson, mediaType);
        Map<String, String> stringStringHashMap = new HashMap<>();
        // The token, not the phone, is the Authorization header.
        stringStringHashMap.put("Authorization", token);

        // plusMemberBillList takes the header map and the JSON body; the observer receives the
        // response as a List of result beans rather than a single bean.
        model.plusMemberBillList(stringStringHashMap, requestBody)
                .compose(RxSchedulers.lifecycle(rxActivityEvent))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseArrayObserver<PlusMemberBillResultBean>() {
                    // Each callback hides the loading state before logging and reporting, so the
                    // indicator closes on success, error and fail alike.
                    @Override
                    public void onError(String msg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("会员缴费列表错误：" + msg);
                        getView().showMessage(msg);
                    }

                    @Override
                    public void onFail(int status, String message) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("会员缴费列表失败：" + message);
                        getView().showMessage(message);
                    }

                    @Override
                    public void onSuccess(List<PlusMemberBillResultBean> responseList) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("会员缴费列表成功...");
                        getView().showMemberBills(responseList);
                    }
                });
    }

    /**
     * Same request body and callbacks as queryMemberBills, but sent to plusMemberBillRoomList;
     * both results end in showMemberBills, so the view cannot tell which query produced a list.
     */
    public void queryRoomMemberBills(LifecycleProvider<ActivityEvent> rxActivityEvent, String communityCode,
                                     String communityId, String roomCode, String phone, String token) {
        PlusMyLogUtils.ShowMsg("住户的会员账单查询...");
        getView().onLoading();
        PlusMemberBillRequestBean deBean = new PlusMemberBillRequestBean();
        deBean.setCommunityCode(communityCode);
        deBean.setCommunityID(communityId);
        deBean.setRoomCode(roomCode);
        // getBytes needs a non-null phone, and it runs here after onLoading has already been
        // shown.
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

        model.plusMemberBillRoomList(stringStringHashMap, requestBody)
                .compose(RxSchedulers.lifecycle(rxActivityEvent))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseArrayObserver<PlusMemberBillResultBean>() {
                    @Override
                    public void onError(String msg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("住户的会员账单错误：" + msg);
                        getView().showMessage(msg);
                    }

                    @Override
                    public void onFail(int status, String message) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("住户的会员账单失败：" + message);
                        getView().showMessage(message);
                    }

                    @Override
                    public void onSuccess(List<PlusMemberBillResultBean> responseList) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("住户的会员账单成功...");
                        getView().showMemberBills(responseList);
                    }
                });
    }

    /**
     * Does nothing; cleanup happens only in onViewDestroy.
     */
    public void onViewDetach() {
    }

    /**
     * Releases the model if one is set and drops the Gson so a later query builds a new one.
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
