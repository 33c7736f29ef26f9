/*
 * Sends two authorized house requests for the view's user: listing every house and marking one as
 * default. Each reads the token and phone from the view and stops early on an empty token. It then
 * Base64-encodes the phone, serializes a bean to JSON with the shared, lazily created Gson, and
 * posts it with an Authorization header. Results and errors return through view callbacks;
 * onViewDestroy calls prepare() on the model and drops the Gson.
 */
package app.account.presenter;

import android.util.Base64;

import app.remote.api.RoomModel;
import app.view.contract.HouseListView;
import com.an.common.bean.CaptchaCodeBean;
import com.an.common.bean.DefaultHouseBean;
import com.an.common.bean.HouseInfoBean;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HouseListPresenter extends BasePresenter<RoomModel, HouseListView> {
    /**
     * Shared by both request methods, built on first use and set back to null in onViewDestroy, so
     * a later request simply builds a new one.
     */
    public Gson gson = null;


    /**
     * get all house information
     */
    public void listAllHouses(LifecycleProvider<ActivityEvent> lifecycle) {
        PlusMyLogUtils.ShowMsg("查看用户的所有房屋信息...");
        // The Authorization token is read from getToken(); an empty value stops here before any
        // request, and a null value throws on equals.
        final String token = getView().getToken();
        if (token.equals("")) {
            getView().showError("token为空");
            return;
        }

        // The phone-only CaptchaCodeBean serves as the body; the phone comes from getPhone(),
        // Base64-encoded with NO_WRAP.
        CaptchaCodeBean params = new CaptchaCodeBean();
        params.setPhone(Base64.encodeToString(getView().getPhone().getBytes(), Base64.NO_WRAP));

        if (gson == null) {
            gson = new Gson();
        }
        String jsonstr = gson.toJson(params);

        // A fixed, well-formed type string, so parse returns a non-null MediaType; create then
        // encodes the JSON text with its utf-8 charset.
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        final RequestBody body = RequestBody.Companion.create(jsonstr, mediaType);

        // A one-entry header map; the token goes in as is, with no scheme prefix added here.
        final Map<String, String> auth = new HashMap<>();
        auth.put("Authorization", token);

        // The call passes through the lifecycle transformer built from the caller's provider and
        // then the shared RxSchedulers transformer before subscribing; the array observer delivers
        // the parsed HouseInfoBean list.
        model.getAllRoom(auth, body)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseArrayObserver<HouseInfoBean>() {
                    @Override
                    public void onSuccess(List<HouseInfoBean> beans) {
                        PlusMyLogUtils.ShowMsg("查看用户的所有房屋信息成功：");
                        // The list is handed over untouched; this method shows no loading
                        // indicator, so no path has anything to hide.
                        getView().onHouseListLoaded(beans);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        PlusMyLogUtils.ShowMsg("查看用户的所有房屋信息错误：" + errorMsg);
                        getView().showError(errorMsg);
                    }

                    // Both error paths end in showError with the message only; errCode is dropped.
                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        PlusMyLogUtils.ShowMsg("查看用户的所有房屋信息失败：" + errorMsg);
                        getView().showError(errorMsg);
                    }
                });
    }

    /**
     * Does nothing; the cleanup for this presenter runs in onViewDestroy.
     */
    public void release() {

    }


    /**
     * Runs when the view is destroyed: prepare() is called only on a non-null model, and the
     * shared Gson is released.
     */
    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.prepare();
        }
        if (gson != null) {
            gson = null;
        }
    }


    /**
     * set default house
     */
    public void setDefaultHouse2(LifecycleProvider<ActivityEvent> lifecycle, String estateCode,
                                 String houseCode) {
        PlusMyLogUtils.ShowMsg("设置默认住宅...");
        // The loading indicator shown here is hidden on every exit: the empty-token return and
        // each of the three observer callbacks.
        getView().onLoading();
        final String token = getView().getToken(); //get token
        // As in listAllHouses, a null token throws here rather than reaching the empty check.
        if (token.equals("")) {
            getView().hideLoading();
            getView().showError("token为空");
            return;
        }

        // The body carries the Base64 phone plus the estate and house codes exactly as passed;
        // neither code is checked for null or empty.
        DefaultHouseBean params = new DefaultHouseBean();
        params.setPhone(Base64.encodeToString(getView().getPhone().getBytes(), Base64.NO_WRAP));
        params.setCommunityCode(estateCode);
        params.setRoomCode(houseCode);

        if (gson == null) {
            gson = new Gson();
        }
        String jsonstr = gson.toJson(params);

        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        final RequestBody body = RequestBody.Companion.create(jsonstr, mediaType);

        final Map<String, String> auth = new HashMap<>();
        auth.put("Authorization", token);

        // Success delivers a plain String, which is passed straight to onDefaultHouseSet.
        model.setDefaultHouse(auth, body)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        // hideLoading runs before the view callback, so the indicator is already
                        // gone even if that callback throws.
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("设置默认住宅成功：");
                        getView().onDefaultHouseSet(bean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("设置默认住宅错误：" + errorMsg);
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("设置默认住宅失败：" + errorMsg);
                        getView().showError(errorMsg);
                    }
                });
    }
}
