/*
 * Drives three account requests against the login model: signing in with user name and password,
 * exchanging a refresh token, and fetching the user's default house. Each builds a bean whose
 * phone is the view's user name, Base64-encoded. It turns the bean into a UTF-8 JSON body through
 * one lazily created Gson and subscribes with a BaseObserver that routes success, error and
 * failure to the view. Only the house request sends an Authorization header; onViewDestroy
 * prepares the model and drops the Gson.
 */
package app.account.presenter;

import android.util.Base64;

import app.remote.api.LoginModel;
import app.view.contract.AccountView;
import com.an.common.bean.CaptchaCodeBean;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.LoginBean;
import com.an.common.bean.RefreshTokenBean;
import com.an.common.bean.RefreshTokenResultBean;
import com.an.common.bean.ReqLoginBean;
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
 * 实现逻辑操作类
 */
public class UserAuthPresenter extends BasePresenter<LoginModel, AccountView> {
    /**
     * Built on first use by any request method and nulled in onViewDestroy; callers never need to
     * create it.
     */
    public Gson gson = null;

    /**
     * log in
     */
    public void login2(LifecycleProvider<ActivityEvent> lifecycle) {
        PlusMyLogUtils.ShowMsg("登录...");
        getView().onLoading();
        // The user name serves as the phone and is Base64-encoded with NO_WRAP, so no line breaks
        // enter the JSON; for example the bytes of "abc" become "YWJj".
        String phone = Base64.encodeToString(getView().getUserName().getBytes(), Base64.NO_WRAP);

        ReqLoginBean params = new ReqLoginBean();

        params.setPhone(phone);
        // The password goes into the body unencoded, unlike the phone.
        params.setPassword(getView().getPassword());

        if (gson == null) {
            gson = new Gson();
        }
        String jsonstr = gson.toJson(params);

        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        final RequestBody body = RequestBody.Companion.create(jsonstr, mediaType);

        // No Authorization header here: the login body alone is sent.
        model.login(body)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("请求成功：" + bean);
                        // The bean is handed to the view after the indicator is hidden; what it
                        // holds is left to onLoginSuccess.
                        getView().onLoginSuccess(bean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("请求错误：" + errorMsg);
                        // onError and onFail are handled alike; errCode is not used.
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("请求失败：" + errorMsg);
                        getView().showError(errorMsg);
                    }
                });
    }

    /***
     * request new token
     */
    public void refreshToken2(LifecycleProvider<ActivityEvent> lifecycle, String oldToken) {
        PlusMyLogUtils.ShowMsg("刷新token值...");
        getView().onLoading();

        RefreshTokenBean params = new RefreshTokenBean();
        // The phone is again derived from getUserName(), so the view must still return the user
        // name at refresh time.
        params.setPhone(Base64.encodeToString(getView().getUserName().getBytes(), Base64.NO_WRAP));
        // oldToken is placed in the body as the refresh token, not in a header, and is not checked
        // for empty.
        params.setRefreshToken(oldToken);

        if (gson == null) {
            gson = new Gson();
        }
        String jsonstr = gson.toJson(params);

        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        final RequestBody body = RequestBody.Companion.create(jsonstr, mediaType);

        // Here the shared scheduler transformer is applied before the lifecycle one, the reverse
        // of the order in login2.
        model.refreshToken(body)
                .compose(RxSchedulers.compose())
                .compose(RxSchedulers.lifecycle(lifecycle))
                .subscribe(new BaseObserver<RefreshTokenResultBean>() {
                    @Override
                    public void onSuccess(RefreshTokenResultBean bean) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("请求成功：" + bean);
                        getView().onRefreshTokenSuccess(bean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("请求错误：" + errorMsg);
                        // Refresh errors go to showToast rather than showError, unlike the other
                        // requests in this class.
                        getView().showToast(errorMsg);
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("请求失败：" + errorMsg);
                        getView().showToast(errorMsg);
                    }
                });
    }


    public void release() {
    }


    /**
     * Calls prepare() only when a model is attached, then releases the shared Gson so the next
     * request rebuilds it.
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
     * get default house info
     *
     * @param lifecycle life cycle
     * @param token     token
     */
    public void fetchDefaultHouse(LifecycleProvider<ActivityEvent> lifecycle, String token) {
        // Unlike login2 and refreshToken2, this request toggles no loading indicator and takes its
        // token from the caller.
        PlusMyLogUtils.ShowMsg("获取默认房号信息...");

        CaptchaCodeBean params = new CaptchaCodeBean();
        params.setPhone(Base64.encodeToString(getView().getUserName().getBytes(), Base64.NO_WRAP));

        if (gson == null) {
            gson = new Gson();
        }
        String jsonstr = gson.toJson(params);

        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        final RequestBody body = RequestBody.Companion.create(jsonstr, mediaType);

        final Map<String, String> auth = new HashMap<>();
        // The token passed in is sent verbatim as the Authorization header; it is not checked for
        // null or empty here.
        auth.put("Authorization", token);

        // Success hands a single HouseInfoBean to onHouseInfo; both error paths show the message
        // through showError.
        model.configurationHouse(auth, body)
                .compose(RxSchedulers.compose())
                .compose(RxSchedulers.lifecycle(lifecycle))
                .subscribe(new BaseObserver<HouseInfoBean>() {
                    @Override
                    public void onSuccess(HouseInfoBean bean) {
                        PlusMyLogUtils.ShowMsg("请求成功：" + bean);
                        getView().onHouseInfo(bean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        PlusMyLogUtils.ShowMsg("请求错误：" + errorMsg);
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        PlusMyLogUtils.ShowMsg("请求失败：" + errorMsg);
                        getView().showError(errorMsg);
                    }
                });
    }
}
