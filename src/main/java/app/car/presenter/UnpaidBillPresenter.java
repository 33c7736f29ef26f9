/*
 * Requests the unpaid bills of one room and shows the result in a PayBillResultView.
 * queryUnpaidBill puts the room code, community code and Base64 phone into a DefaultHouseBean,
 * serializes it with the shared gson, and posts it with the token as the Authorization header. On
 * success the whole PlusPayBillResultBean goes to the view. Both error paths show only the message
 * text, and no loading indicator is involved. onViewDestroy releases the model and nulls gson.
 */
package app.car.presenter;

import android.util.Base64;

import com.an.common.bean.DefaultHouseBean;
import com.an.common.bean.PlusPayBillResultBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import app.contract.model.PayBillModel;
import app.mvp.view.PayBillResultView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 未缴费账单
 */
public class UnpaidBillPresenter extends BasePresenter<PayBillModel, PayBillResultView> {

    /**
     * Lazily built on the first query and reused until onViewDestroy nulls it.
     */
    public Gson gson = null;

    public void queryUnpaidBill(LifecycleProvider<ActivityEvent> provider, String token,
                                String phone, String communityCode, String roomCode) {

        PlusMyLogUtils.ShowMsg("查看业主未缴费账单...");
        DefaultHouseBean params = new DefaultHouseBean();
        params.setRoomCode(roomCode);
        params.setCommunityCode(communityCode);
        // The phone is Base64-encoded with NO_WRAP, so an 11-digit phone becomes 16 characters
        // with one '=' pad. A null phone throws here before any request is made.
        params.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));

        if (gson == null) gson = new Gson();
        String strJson = gson.toJson(params);
        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(strJson, JSON);

        Map<String, String> mapHead = new HashMap<>();
        // The token is placed in the Authorization header unchanged.
        mapHead.put("Authorization", token);

        model.getPayBillList(mapHead, body).compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusPayBillResultBean>() {

                    @Override
                    public void onSuccess(PlusPayBillResultBean billResult) {
                        PlusMyLogUtils.ShowMsg("查看业主未缴费账单成功：");
                        getView().showPayBillResult(billResult);
                    }

                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("查看业主未缴费账单错误：" + msg);
                        getView().showMessage(msg);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        PlusMyLogUtils.ShowMsg("查看业主未缴费账单失败：" + msg);
                        // errorCode is not used, so the user sees the same kind of message as for
                        // onError.
                        getView().showMessage(msg);
                    }
                });

    }

    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
        if (gson != null) {
            gson = null;
        }
    }

    public void release() {

    }
}
