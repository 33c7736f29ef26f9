/*
 * Sends two authorized account changes: updating the nickname and sex, and deleting the account.
 * Both take the token and user name from the caller rather than the view. They Base64-encode the
 * user name as the phone, serialize the bean through a shared, lazily created Gson, and post it
 * with an Authorization header. Each shows a loading indicator, hides it in every callback, and
 * reports the reply or the error message back to the view.
 */
package app.account.presenter;

import android.util.Base64;

import app.remote.api.UserModel;
import app.view.contract.InputView;
import com.an.common.bean.PlusAPhoneBean;
import com.an.common.bean.SettingUserBean;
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
 * User information
 */
public class UserInfoPresenter extends BasePresenter<UserModel, InputView> {
    /**
     * Lazily built by either request and nulled in onViewDestroy.
     */
    public Gson gson = null;

    /**
     * Set user information
     */
    public void updateUserInfo(LifecycleProvider<ActivityEvent> lifecycle, String token,
                               String nickname, String userName, int sex) {
        PlusMyLogUtils.ShowMsg("修改用户信息...");
        getView().onLoading();

        SettingUserBean params = new SettingUserBean();
        params.setNickName(nickname);
        // userName must be non-null; getBytes uses the platform default charset, UTF-8 on Android,
        // before the NO_WRAP encoding.
        params.setPhone(Base64.encodeToString(userName.getBytes(), Base64.NO_WRAP));
        // sex is forwarded as the raw int with no range check.
        params.setSex(sex);

        if (gson == null) {
            gson = new Gson();
        }
        String jsonstr = gson.toJson(params);

        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        final RequestBody body = RequestBody.Companion.create(jsonstr, mediaType);
        final Map<String, String> auth = new HashMap<>();
        // The token goes in verbatim; a null token is accepted by HashMap as a value and passed on
        // to the model.
        auth.put("Authorization", token);

        model.setUserInfoData(auth, body)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("修改用户信息成功：");
                        // The server's String reply is passed to onSuccess unchanged.
                        getView().onSuccess(bean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("修改用户信息错误：" + errorMsg);
                        // Both onError and onFail report through the view's onError; errCode is
                        // dropped.
                        getView().onError(errorMsg);
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("修改用户信息失败：" + errorMsg);
                        getView().onError(errorMsg);
                    }
                });
    }

    public void release() {

    }


    /**
     * prepare() runs only when a model is attached; the Gson is released and rebuilt by the next
     * request.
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
     * Cancel and delete the account
     */
    public void cancelAccount(LifecycleProvider<ActivityEvent> lifecycle, String token, String userName) {
        PlusMyLogUtils.ShowMsg("注销，删除账号...");
        getView().onLoading();

        PlusAPhoneBean plusPhoneBean = new PlusAPhoneBean();
        // Only the Base64 phone is sent in the body, alongside the token in the header.
        plusPhoneBean.setPhone(Base64.encodeToString(userName.getBytes(), Base64.NO_WRAP));

        if (gson == null) {
            gson = new Gson();
        }
        String jsonstr = gson.toJson(plusPhoneBean);

        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        final RequestBody body = RequestBody.Companion.create(jsonstr, mediaType);
        final Map<String, String> auth = new HashMap<>();
        auth.put("Authorization", token);

        model.deleteUser(auth, body)
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("注销，删除账号成功：");
                        // On success the reply goes to onMessage, not onSuccess as in
                        // updateUserInfo.
                        getView().onMessage(bean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("注销，删除账号错误：" + errorMsg);
                        getView().onError(errorMsg);
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("注销，删除账号失败：" + errorMsg);
                        getView().onError(errorMsg);
                    }
                });
    }
}
