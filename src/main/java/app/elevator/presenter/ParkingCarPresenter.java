/*
 * Looks up the license plates registered to a phone number and sends lock or unlock requests for
 * one car, reporting results to the user-car view. Both methods Base64-encode the phone and
 * serialize a request bean with a lazily created shared Gson. They post the JSON with an
 * Authorization header through the model. Unlike the other presenters, neither method shows or
 * hides a loading indicator. Errors and failures both go to showMessage, with the code discarded,
 * and successes go to showCarList or showCarLocked. onViewDestroy releases the model and clears
 * the Gson.
 */
package app.elevator.presenter;

import android.util.Base64;

import com.an.common.bean.CaptchaCodeBean;
import com.an.common.bean.PlusUserCarBean;
import com.an.common.bean.PlusUserCarLockBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayObserver;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.elevator.model.UserCarModel;
import app.mvp.view2.UserCarView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 名下车牌查询与锁车
 */
public class ParkingCarPresenter extends BasePresenter<UserCarModel, UserCarView>{

    /**
     * Shared by both request methods and recreated on demand after onViewDestroy sets it to null.
     */
    public Gson gson=null;

    public void release() {

    }

    /**
     * 查询用户名下的所有车牌
     * @param phone
     */
    public void queryUserCars(LifecycleProvider<ActivityEvent> provider,String authorization,String phone) {
        PlusMyLogUtils.ShowMsg("查询名下车牌...");
        // CaptchaCodeBean carries the request here because only the encoded phone is sent for this
        // lookup.
        CaptchaCodeBean bean = new CaptchaCodeBean();
        bean.setPhone(Base64.encodeToString(phone.getBytes(),Base64.NO_WRAP));//注意：使用NO_WRAP模式
        if (gson == null)
            gson=new Gson();
        String json = gson.toJson(bean);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(json, JSON);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization",authorization);

        // After the shared transforms, subscribeOn picks the io scheduler for the upstream work.
        // observeOn moves the callbacks below onto the Android main thread, which the view calls
        // need.
        model.getUserCarList(headerMap, body).compose(RxSchedulers.lifecycle(provider)).compose(RxSchedulers.compose())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseArrayObserver<PlusUserCarBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        PlusMyLogUtils.ShowMsg("查询名下车牌错误："+errorMsg);
                        getView().showMessage(errorMsg);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        PlusMyLogUtils.ShowMsg("查询名下车牌失败："+msg);
                        // Failures and errors are shown the same way; the server code is not
                        // passed on.
                        getView().showMessage(msg);
                    }

                    @Override
                    public void onSuccess(List<PlusUserCarBean> data) {
                        PlusMyLogUtils.ShowMsg("查询名下车牌成功：");
                        // The full list goes to the view as received; an empty list is passed
                        // through rather than treated as a failure.
                        getView().showCarList(data);
                    }
                });
    }

    @Override
    public void onViewDestroy() {
        // Releases the model and clears the Gson so they are not kept after the view is destroyed.
        if (model!=null) {
            model.release();
        }
        if (gson != null) {
            gson = null;
        }
    }

    /**
     * 锁车操作
     * @param provider
     * @param authorization
     * @param phone
     * @param communityCode
     * @param carNumber
     * @param isLock
     */
    public void lockCar(LifecycleProvider<ActivityEvent> provider,String authorization, String phone, String communityCode, String carNumber,int isLock) {
        PlusMyLogUtils.ShowMsg("锁车操作...");
        PlusUserCarLockBean bean = new PlusUserCarLockBean();
        bean.setPhone(Base64.encodeToString(phone.getBytes(),Base64.NO_WRAP));
        bean.setCommunityCode(communityCode);
        bean.setCarNumber(carNumber);
        // isLock is sent as the given int with no range check, so its value selects the action on
        // the receiving side.
        bean.setIsLock(isLock);

        if (gson==null)
            gson=new Gson();
        String json = gson.toJson(bean);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(json, JSON);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization",authorization);

        model.setLockCar(headerMap, body).compose(RxSchedulers.lifecycle(provider)).compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onError(String errorMsg) {
                        PlusMyLogUtils.ShowMsg("锁车操作错误："+errorMsg);
                        getView().showMessage(errorMsg);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        PlusMyLogUtils.ShowMsg("锁车操作失败："+msg);
                        getView().showMessage(msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        PlusMyLogUtils.ShowMsg("锁车操作成功：");
                        // The returned data is ignored, and the view always receives the same
                        // fixed success text.
                        getView().showCarLocked("锁车操作成功");
                    }
                });
    }

}
