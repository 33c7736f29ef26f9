/*
 * Fetches a car's month-card renewal records and passes them to a MonthCardView.
 * loadCarMonthCardList fills a request bean and Base64-encodes the phone number. It then
 * serialises the bean to JSON with a Gson created on first use and posts it through the model,
 * with the token as the Authorization header. The view enters a loading state first. Whichever
 * result callback runs hides it, then shows either the data or the message. onViewDestroy releases
 * the model and drops the Gson, which the next load creates again.
 */
package app.car.presenter;

import android.util.Base64;

import app.contract.model.CarMonthCardListModel;
import app.mvp.view.MonthCardView;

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

public class CarMonthCardListPresenter extends BasePresenter<CarMonthCardListModel, MonthCardView>
{
    /**
     * Created on first load and set back to null in onViewDestroy. It is public, so other code can
     * also replace it before a load.
     */
    public Gson gson = null;

    public void release()
    {

    }

    /**
     * 获取车辆月租续期记录
     */
    public void loadCarMonthCardList(LifecycleProvider<ActivityEvent> provider,
                                     String strToken,
                                     String strCarNo,
                                     String strCommunityCode,
                                     String strLtdCode,
                                     String strParkCode,
                                     String strPhoneNumber)
    {
        PlusMyLogUtils.ShowMsg("查看车辆月租续期记录列表界面...");

        getView().onLoading();

        PlusCarMonthCardRequestBean monthCardRequestBean = new PlusCarMonthCardRequestBean();
        monthCardRequestBean.setCarNo(strCarNo);
        monthCardRequestBean.setCommunityCode(strCommunityCode);
        monthCardRequestBean.setLtdCode(strLtdCode);
        monthCardRequestBean.setParkCode(strParkCode);
        // strPhoneNumber must not be null, or getBytes throws after the loading state is already
        // shown. NO_WRAP keeps the output on one line. An 11-digit number is 11 bytes, which
        // encodes to 16 characters ending in one '='.
        String strBes4PhoneNumber = Base64.encodeToString(strPhoneNumber.getBytes(), Base64.NO_WRAP);
        monthCardRequestBean.setPhone(strBes4PhoneNumber);

        if (gson == null)
            gson = new Gson();

        // 转成JSON
        String strJson = gson.toJson(monthCardRequestBean);

        // OkHttp encodes the JSON string in the charset named here, UTF-8.
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(strJson, mediaType);

        Map<String, String> headParams = new HashMap<>();
        // The token is sent unchanged; no scheme prefix is added here.
        headParams.put("Authorization", strToken);

        model.queryCarMonthCardList(headParams, body)
                                    .compose(RxSchedulers.lifecycle(provider))
                                    .compose(RxSchedulers.compose())
                                    .subscribe(new BaseObserver<PlusCarMonthCardBean>()
                                    {
                                        @Override
                                        public void onSuccess(PlusCarMonthCardBean data)
                                        {
                                            // Each callback hides the loading state first, so the
                                            // indicator from onLoading is cleared whatever the
                                            // result.
                                            getView().hideLoading();

                                            PlusMyLogUtils.ShowMsg("查看车辆月租续期记录列表界面成功：" + data);

                                            getView().showMonthCard(data);
                                        }

                                        @Override
                                        public void onError(String errMsg)
                                        {
                                            getView().hideLoading();

                                            PlusMyLogUtils.ShowMsg("查看车辆月租续期记录列表界面错误：" + errMsg);

                                            getView().showMessage(errMsg);
                                        }

                                        @Override
                                        public void onFail(int code, String msg)
                                        {
                                            getView().hideLoading();

                                            PlusMyLogUtils.ShowMsg("查看车辆月租续期记录列表界面失败：" + msg);

                                            getView().showMessage(msg);
                                        }
                                    });
    }

    @Override
    public void onViewDestroy()
    {
        if (model != null)
            model.release();

        // This only drops the reference; the next loadCarMonthCardList builds a new Gson.
        if (gson != null)
            gson = null;

        PlusMyLogUtils.ShowMsg("查看车辆月租续期记录列表界面结束...");
    }
}
