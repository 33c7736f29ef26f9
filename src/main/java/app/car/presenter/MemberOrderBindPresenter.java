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
     * Built on the first request and cleared in onViewDestroy.
     */
    public Gson gson = null;

    /**
     * 会员账单绑定
     *
     * @param rxActivityEvent RXjava
     * @param lastPageId      小区CODE
     * @param electric        小区ID
     * @param contact         房屋Code
     * @param houseId         登录用户手机号
     * @param phone           UUID
     * @param partOrderID     授权信息
     */
    public void bindMemberOrder(LifecycleProvider<ActivityEvent> rxActivityEvent, String lastPageId,
                                String electric, String contact, String houseId, String phone, String partOrderID) {
        // The code does not use these parameters as their names suggest. lastPageId is the
        // community code, electric the community ID, contact the room code, houseId the phone,
        // phone the UUID, and partOrderID the Authorization value.
        PlusMyLogUtils.ShowMsg("会员账单绑定...");
        // Loading starts before the request, and every callback below calls hideLoading first. Any
        // new exit path must also hide it.
        getView().onLoading();
        PlusMemberOrderSureBean deBean = new PlusMemberOrderSureBean();
        deBean.setCommunityCode(lastPageId);
        deBean.setCommunityID(electric);
        deBean.setRoomCode(contact);
        deBean.setUuid(phone);
        // houseId is the phone here and is sent as Base64 with NO_WRAP. A null houseId throws
        // here, after onLoading has already run.
        String meabs = Base64.encodeToString(houseId.getBytes(), Base64.NO_WRAP);
        deBean.setPhone(meabs);

        if (gson == null) {
            gson = new Gson();
        }
        String strJson = gson.toJson(deBean);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(strJson, mediaType);
        Map<String, String> stringStringHashMap = new HashMap<>();
        // The Authorization value comes from partOrderID, not lastPageId.
        stringStringHashMap.put("Authorization", partOrderID);

        model.plusMemberSureOrder(stringStringHashMap, requestBody)
                .compose(RxSchedulers.lifecycle(rxActivityEvent))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    // On success the raw response string goes to showResult. Failures go to
                    // showMessage.
                    @Override
                    public void onSuccess(final String responseStr) {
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
     * @param lastPageId      小区CODE
     * @param electric        小区ID
     * @param contact         房屋Code
     * @param houseId         登录用户手机号
     * @param phone           UUID
     * @param partOrderID     授权信息
     */
    public void unbindOrder(LifecycleProvider<ActivityEvent> rxActivityEvent, String lastPageId,
                            String electric, String contact, String houseId, String phone, String partOrderID) {
        // Builds the same body as bindMemberOrder but calls plusMemberOrderReBinging. Failures go
        // to showWarning instead of showMessage.
        PlusMyLogUtils.ShowMsg("解绑账单...");
        getView().onLoading();
        PlusMemberOrderSureBean deBean = new PlusMemberOrderSureBean();
        deBean.setCommunityCode(lastPageId);
        deBean.setCommunityID(electric);
        deBean.setRoomCode(contact);
        deBean.setUuid(phone);
        String meabs = Base64.encodeToString(houseId.getBytes(), Base64.NO_WRAP);
        deBean.setPhone(meabs);

        if (gson == null) {
            gson = new Gson();
        }
        String strJson = gson.toJson(deBean);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(strJson, mediaType);
        Map<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("Authorization", partOrderID);

        model.plusMemberOrderReBinging(stringStringHashMap, requestBody)
                .compose(RxSchedulers.lifecycle(rxActivityEvent))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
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

    public void onViewDetach() {
    }

    @Override
    public void onViewDestroy() {
        // Releases the model when present and drops gson; a later request would rebuild it.
        if (model != null) {
            model.release();
        }
        if (gson != null) {
            gson = null;
        }
    }


}
