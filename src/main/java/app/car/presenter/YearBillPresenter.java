/*
 * Loads a room's bill records over a time range and lists them in a PayBillYearView.
 * queryYearPayBill fills a PlusPayBillHistoryBean with the room code, community code, Base64 phone
 * and start and end times. It turns the bean into JSON with the shared gson and posts it with the
 * token as the Authorization header. An array observer delivers the records as a list, while both
 * failure paths show only the message. onViewDestroy releases the model and nulls gson.
 */
package app.car.presenter;

import android.util.Base64;

import com.an.common.bean.PlusPayBillHistoryBean;
import com.an.common.bean.PlusPayBillYearBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contract.model.YearPayBillModel;
import app.mvp.view.PayBillYearView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 业主一年账单
 */
public class YearBillPresenter extends BasePresenter<YearPayBillModel, PayBillYearView> {

    /**
     * Created on demand by queryYearPayBill and nulled by onViewDestroy, so a later query builds a
     * new one.
     */
    public Gson gson = null;

    public void queryYearPayBill(LifecycleProvider<ActivityEvent> provider, String token,
                                 String phone, String communityCode, String roomCode, String startTime, String endTime) {

        PlusMyLogUtils.ShowMsg("查看业主一年账单...");
        PlusPayBillHistoryBean params = new PlusPayBillHistoryBean();
        params.setRoomCode(roomCode);
        params.setCommunityCode(communityCode);
        // NO_WRAP keeps the encoded phone free of line breaks. phone must be non-null because
        // getBytes is called on it.
        params.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));
        params.setStartTime(startTime);
        // The time range is sent exactly as passed in; nothing here checks its format or that the
        // start comes before the end.
        params.setEndTime(endTime);

        if (gson == null) gson = new Gson();
        String strJson = gson.toJson(params);
        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(strJson, JSON);

        Map<String, String> mapHead = new HashMap<>();
        mapHead.put("Authorization", token);

        model.getYearPayBillList(mapHead, body).compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseArrayObserver<PlusPayBillYearBean>() {
                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("查看业主一年账单错误：" + msg);
                        getView().showMessage(msg);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        // Like onError, this path ignores errorCode and shows only the message.
                        PlusMyLogUtils.ShowMsg("查看业主一年账单失败：" + msg);
                        getView().showMessage(msg);
                    }

                    @Override
                    public void onSuccess(List<PlusPayBillYearBean> billYears) {

                        PlusMyLogUtils.ShowMsg("查看业主一年账单成功：");
                        // No filtering or sorting is done here; the list reaches the view as the
                        // observer delivered it.
                        getView().showPayBillYears(billYears);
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
