/*
 * Queries one page of a vehicle's park entry and exit records and passes the result or the failure
 * to a CarParkView. queryParkCarHistory fills a PlusCarRequestBean with the community code, Base64
 * phone, plate, card id, paging and a time range. It turns the bean into a JSON body with the
 * shared gson and sends it with the token as the Authorization header. The loading indicator is
 * shown before the request and hidden first in every callback, after which the data or an error
 * code reaches the view. onViewDestroy releases the model and drops gson.
 */
package app.car.presenter;

import android.util.Base64;

import com.an.common.bean.PlusCarBean;
import com.an.common.bean.PlusCarDataBean;
import com.an.common.bean.PlusCarParkBean;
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

import app.contract.model.ParkCarHistoryModel;
import app.mvp.view.CarParkView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 进出记录
 */
public class ParkHistoryPresenter extends BasePresenter<ParkCarHistoryModel, CarParkView> {

    /**
     * Lazily created by the first query, reused afterwards, and nulled by onViewDestroy.
     */
    public Gson gson = null;

    /**
     * 停车记录
     */
    public void queryParkCarHistory(LifecycleProvider<ActivityEvent> provider, String token, String comunityCode, String phone, String carNo, String cardId,
                                    int page, int pageSize, String startTime, String endTime) {

        // startTime and endTime are copied as given, with no check of their format or order. If
        // carNo or cardId is null, Gson's default settings leave those keys out of the JSON.
        PlusMyLogUtils.ShowMsg("进离记录查询...");
        getView().onLoading();

        PlusCarRequestBean carRequesBean = new PlusCarRequestBean();

        //1.社区代码
        carRequesBean.setCommunityCode(comunityCode);

        //2.手机号
        String encodesPhone = Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP);
        carRequesBean.setPhone(encodesPhone);
        //3.车牌号
        carRequesBean.setCarNo(carNo);
        //4.卡号
        carRequesBean.setCardId(cardId);
        //5.页码
        carRequesBean.setPage("" + page);
        // The int paging values become strings by concatenation, so page 2 and pageSize 20 are
        // sent as "2" and "20". Negative values pass through unchanged.
        carRequesBean.setPageSize("" + pageSize);
        //6.进出场时间范围
        carRequesBean.setStartTime(startTime);
        carRequesBean.setEndTime(endTime);

        if (gson == null) gson = new Gson();
        String strJson = gson.toJson(carRequesBean);
        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(strJson, JSON);

        Map<String, String> mapHead = new HashMap<>();
        // The single header map carries the token, unprefixed, as Authorization.
        mapHead.put("Authorization", token);

        model.queryParkCarHistoryList(mapHead, body).compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusCarBean<PlusCarDataBean<PlusCarParkBean>>>() {
                    @Override
                    public void onSuccess(PlusCarBean<PlusCarDataBean<PlusCarParkBean>> carBean) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("进离记录查询成功...");
                        getView().showCarParks(carBean);
                    }

                    @Override
                    public void onError(String msg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("进离记录查询错误：" + msg);
                        // onError has no code of its own, so -1 is passed to the view. onFail
                        // forwards the server's errorCode instead.
                        getView().showErrorCode(-1, msg);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("进离记录查询失败：" + msg);
                        getView().showErrorCode(errorCode, msg);
                    }
                });

    }

    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
        if (gson != null) gson = null;
    }

    public void release() {

    }
}
