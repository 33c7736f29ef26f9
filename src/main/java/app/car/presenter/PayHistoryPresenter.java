/*
 * Fetches one page of a vehicle's charge records and shows them through a CarPayView.
 * queryCarPayHistory builds the same kind of PlusCarRequestBean as the park-history query, with
 * community code, Base64 phone, plate, card id, paging and time range. It serializes the bean with
 * the shared gson and posts it with the token as the Authorization header. Each callback hides the
 * loading indicator opened before the call, then hands over either the data or an error code.
 * onViewDestroy releases the model and clears gson.
 */
package app.car.presenter;

import android.util.Base64;

import com.an.common.bean.PlusCarBean;
import com.an.common.bean.PlusCarDataBean;
import com.an.common.bean.PlusCarPayBean;
import com.an.common.bean.PlusCarRequestBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import app.contract.model.CarPayHistoryModel;
import app.mvp.view.CarPayView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 车辆收费记录查询
 */
public class PayHistoryPresenter extends BasePresenter<CarPayHistoryModel, CarPayView> {

    /**
     * Shared by successive queries: it is created on first need and nulled in onViewDestroy.
     */
    public Gson gson = null;

    /**
     * phone must be non-null, since getBytes is called on it before the bean is turned into JSON.
     */
    public void queryCarPayHistory(LifecycleProvider<ActivityEvent> provider, String token, String comunityCode, String phone, String carNo, String cardId,
                                   int page, int pageSize, String startTime, String endTime) {

        PlusMyLogUtils.ShowMsg("车辆收费记录查询...");
        getView().onLoading();

        PlusCarRequestBean carRequesBean = new PlusCarRequestBean();
        //1.社区代码
        carRequesBean.setCommunityCode(comunityCode);

        //2.手机号
        String encodesPhone = Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP);
        // NO_WRAP matters here, because Android's default Base64 flag appends a newline that would
        // otherwise end up inside the JSON phone value.
        carRequesBean.setPhone(encodesPhone);
        //3.车牌号
        carRequesBean.setCarNo(carNo);
        //4.卡号
        carRequesBean.setCardId(cardId);
        //5.页码
        carRequesBean.setPage("" + page);
        // page 3 and pageSize 10 become "3" and "10", and these strings go straight into the bean.
        carRequesBean.setPageSize("" + pageSize);
        //6.进出场时间范围
        carRequesBean.setStartTime(startTime);
        carRequesBean.setEndTime(endTime);

        if (gson == null) gson = new Gson();
        String strJson = gson.toJson(carRequesBean);
        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(strJson, JSON);

        Map<String, String> mapHead = new HashMap<>();
        mapHead.put("Authorization", token);

        model.queryCarPayHistoryList(mapHead, body).compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusCarBean<PlusCarDataBean<PlusCarPayBean>>>() {
                    @Override
                    public void onSuccess(PlusCarBean<PlusCarDataBean<PlusCarPayBean>> carBean) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("车辆收费记录查询成功...");
                        getView().showCarPay(carBean);
                    }

                    @Override
                    public void onError(String msg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("车辆收费记录查询错误：" + msg);
                        getView().showErrorCode(-1, msg);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("车辆收费记录查询失败：" + msg);
                        // This is the server-side failure path: the observer's errorCode is
                        // forwarded, whereas onError sends -1.
                        getView().showErrorCode(errorCode, msg);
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
