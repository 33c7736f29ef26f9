/*
 * Loads the houses linked to a phone number for property-fee payment and hands them to a
 * HouseListView. queryPayHouseList wraps the Base64 phone in a CaptchaCodeBean and posts it as
 * JSON with the token in the Authorization header. It subscribes with an array observer whose
 * success callback delivers a list. Unlike the car queries, it shows and hides no loading
 * indicator, and both failure callbacks reduce to a plain message. onViewDestroy releases the
 * model and clears gson.
 */
package app.car.presenter;

import android.util.Base64;

import com.an.common.bean.CaptchaCodeBean;
import com.an.common.bean.HouseInfoBean;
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

import app.contract.model.PayHouseModel;
import app.mvp.view.HouseListView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 物业缴费，选择房屋
 */
public class HouseListPresenter extends BasePresenter<PayHouseModel, HouseListView> {

    /**
     * Built on first use, reused by later queries, and set back to null in onViewDestroy.
     */
    public Gson gson = null;

    public void queryPayHouseList(LifecycleProvider<ActivityEvent> provider, String phone, String token) {

        PlusMyLogUtils.ShowMsg(" 物业缴费，选择房屋界面...");
        CaptchaCodeBean params = new CaptchaCodeBean();
        // Only the phone is set on the bean. NO_WRAP keeps the encoded value on a single line with
        // no trailing newline.
        params.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));

        if (gson == null) gson = new Gson();
        String strJson = gson.toJson(params);
        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(strJson, JSON);

        Map<String, String> mapHead = new HashMap<>();
        mapHead.put("Authorization", token);

        model.getPayHouseList(mapHead, body).compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseArrayObserver<HouseInfoBean>() {
                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("选择房屋界面错误：" + msg);
                        getView().showMessage(msg);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        PlusMyLogUtils.ShowMsg("选择房屋界面失败：" + msg);
                        // The server errorCode is dropped here, so the view gets only the text,
                        // the same as for onError.
                        getView().showMessage(msg);
                    }

                    @Override
                    public void onSuccess(List<HouseInfoBean> houses) {
                        PlusMyLogUtils.ShowMsg("选择房屋界面成功：");
                        getView().showHouses(houses);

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
