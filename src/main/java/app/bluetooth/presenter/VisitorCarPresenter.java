/*
 * Submits a visitor car booking for a community. On success it shows the view the booking it sent,
 * not anything parsed from the reply. createVisitorCar2 fills a PlusVisitorCarBean with a Base64
 * phone and the plain car, guest, date and time values. It serializes the bean with a Gson field
 * created on first use and posts it with the token as the Authorization header. onViewDestroy
 * releases the model and drops the Gson.
 */
package app.bluetooth.presenter;

import android.annotation.SuppressLint;
import android.util.Base64;

import app.bluetooth.model.VisitorCarModel;
import app.bluetooth.view.VisitorCarView;
import com.an.common.bean.PlusVisitorCarBean;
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

/**
 * 访客约车相关的逻辑处理.
 */
public class VisitorCarPresenter extends BasePresenter<VisitorCarModel, VisitorCarView> {
    /**
     * Set on the first createVisitorCar2 call and cleared by onViewDestroy.
     */
    public Gson gson = null;

    @SuppressLint("CheckResult")
    public void createVisitorCar2(LifecycleProvider<ActivityEvent> provider, String token, String phoneNo, String community, String carLicense, String visitorName, String localDate, String localTime) {
        PlusMyLogUtils.ShowMsg("访客约车...");
        // Declared final because the success callback captures this same instance and hands it to
        // the view.
        final PlusVisitorCarBean visitorCarBean = new PlusVisitorCarBean();
        // Only the phone is Base64 encoded ("123" becomes "MTIz"). The date and time strings are
        // sent in whatever format the caller passes, and a null phoneNo throws before any request.
        visitorCarBean.setPhone(Base64.encodeToString(phoneNo.getBytes(), Base64.NO_WRAP));
        visitorCarBean.setCommunityCode(community);
        visitorCarBean.setCarNumber(carLicense);
        visitorCarBean.setGuestName(visitorName);
        visitorCarBean.setDate(localDate);
        visitorCarBean.setTime(localTime);
        if (gson == null) {
            gson = new Gson();
        }
        String gsonString = gson.toJson(visitorCarBean);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(gsonString, mediaType);

        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Authorization", token);

        model.createVisitorCar(headersMap, body)
                .compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        PlusMyLogUtils.ShowMsg("访客约车成功...");
                        // The server's result string is ignored and the view receives the local
                        // bean instead, so its phone field holds the Base64 form rather than the
                        // raw number.
                        getView().showVisitorCar(visitorCarBean);
                    }

                    @Override
                    public void onError(String detail) {
                        PlusMyLogUtils.ShowMsg("访客约车错误：" + detail);
                        getView().showError(detail);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        PlusMyLogUtils.ShowMsg("访客约车失败：" + msg);
                        getView().showError(msg);
                    }
                });
    }

    public void release() {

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
}
