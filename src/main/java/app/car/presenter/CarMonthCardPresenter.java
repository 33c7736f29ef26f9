/*
 * Loads a car's month-card renewal details and passes them to a MonthCardPayView. loadCarMonthCard
 * builds a request bean holding car, community, ltd and park codes plus a Base64-encoded phone
 * number. It sends the bean as a UTF-8 JSON body with the token as the Authorization header,
 * through the model's queryCarMonthCard. The view shows loading before the call. Each result
 * callback hides it, then shows either the bean via showMonthCardPay or the error text. On view
 * destroy the model is released and the Gson reference is cleared.
 */
package app.car.presenter;

import android.util.Base64;

import app.contract.model.CarMonthCardModel;
import app.mvp.view.MonthCardPayView;

import com.an.common.bean.PlusCarMonthCardBean;
import com.an.common.bean.PlusCarMonthCardRequestBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CarMonthCardPresenter extends BasePresenter<CarMonthCardModel, MonthCardPayView>
{
    /**
     * Made lazily in loadCarMonthCard and reset to null in onViewDestroy, so one instance serves
     * repeated loads until the view goes away.
     */
    public Gson gson = null;

    public void release()
    {

    }

    /**
     * 获取车辆月租续期
     */
    public void loadCarMonthCard(LifecycleProvider<ActivityEvent> provider,
                                 String strToken,
                                 String strCarNo,
                                 String strCommunityCode,
                                 String strLtdCode,
                                 String strParkCode,
                                 String strPhoneNumber)
    {
        PlusMyLogUtils.ShowMsg("查看车辆月租续期...");

        getView().onLoading();

        PlusCarMonthCardRequestBean monthCardRequestBean = new PlusCarMonthCardRequestBean();
        monthCardRequestBean.setCarNo(strCarNo);
        monthCardRequestBean.setCommunityCode(strCommunityCode);
        monthCardRequestBean.setLtdCode(strLtdCode);
        monthCardRequestBean.setParkCode(strParkCode);
        // A null strPhoneNumber throws here, after onLoading has already run. For example, the
        // three characters "123" encode to "MTIz"; NO_WRAP adds no line breaks.
        String strBes4PhoneNumber = Base64.encodeToString(strPhoneNumber.getBytes(), Base64.NO_WRAP);
        monthCardRequestBean.setPhone(strBes4PhoneNumber);

        if (gson == null)
            gson = new Gson();

        // 转成JSON
        String strJson = gson.toJson(monthCardRequestBean);

        // RequestBody.create uses this media type's charset, UTF-8, to turn the JSON string into
        // bytes.
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(strJson, mediaType);

        Map<String, String> headParams = new HashMap<>();
        // The header value is the raw token; nothing is prepended.
        headParams.put("Authorization", strToken);

        model.queryCarMonthCard(headParams, body)
                                    .compose(RxSchedulers.lifecycle(provider))
                                    .compose(RxSchedulers.compose())
                                    .subscribe(new BaseObserver<PlusCarMonthCardBean>()
                                    {
                                        @Override
                                        public void onSuccess(PlusCarMonthCardBean data)
                                        {
                                            // Hiding the loading state comes first in each
                                            // callback, so it is cleared on success, error or
                                            // failure alike.
                                            getView().hideLoading();

                                            PlusMyLogUtils.ShowMsg("查看车辆月租续期成功：" + data);

                                            getView().showMonthCardPay(data);
                                        }

                                        @Override
                                        public void onError(String errMsg)
                                        {
                                            getView().hideLoading();

                                            PlusMyLogUtils.ShowMsg("查看车辆月租续期错误：" + errMsg);

                                            getView().showMessage(errMsg);
                                        }

                                        @Override
                                        public void onFail(int code, String msg)
                                        {
                                            getView().hideLoading();

                                            PlusMyLogUtils.ShowMsg("查看车辆月租续期失败：" + msg);

                                            getView().showMessage(msg);
                                        }
                                    });
    }

    @Override
    public void onViewDestroy()
    {
        if (model != null)
            model.release();

        // A later loadCarMonthCard sees null here and creates a fresh Gson.
        if (gson != null)
            gson = null;

        PlusMyLogUtils.ShowMsg("查看车辆月租续期结束...");
    }
}
