/*
 * Turns app-internal broadcasts into session actions, chosen by the "type" extra: log out to the
 * login screen, open the room-setting page, or refresh the access token. onReceive compares that
 * extra with the three type constants. The token branch calls the static refreshToken, which posts
 * the stored refresh token and the Base64-encoded phone as JSON. On success it writes the new
 * token pair into UserInfoBean and MyApp. A refusal from the server hands off to
 * AppBaseUtils.loginOutAction.
 */
package com.welbefen.ajjyplusproject.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.welbefen.ajjyplususer.activity.AjjyPlusLoginActivity;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.RefreshTokenBean;
import com.an.common.bean.RefreshTokenResultBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.AppBaseUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.norvivik.smarthome.common.base.MyApp;
import com.chenenyu.router.Router;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AjjyPlusBaseUserReceiver extends BroadcastReceiver {
    /**
     * Each broadcast's "type" extra is matched against these three strings; a type matching none
     * of them falls through onReceive with no effect.
     */
    public final String loginActivityType = "AjjyPlusLoginActivity";
    public final String settingActivityType = "AjjyPlusSettingActivity";
    public final String tokenOutTimeType = "TokenOutTimeAction";

    // 刷新token值
    public static void refreshToken(final Context context, String refreshToken, String phone) {
        PlusMyLogUtils.ShowMsg(("刷新token值..."));
        RefreshTokenBean refreshBean = new RefreshTokenBean();
        // NO_WRAP keeps line breaks out of the encoded phone so it stays a single JSON string
        // value, e.g. "12345" becomes "MTIzNDU=".
        refreshBean.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));
        refreshBean.setRefreshToken(refreshToken);
        String jsonBean = new Gson().toJson(refreshBean);
        MediaType MEDIA_TYPE = MediaType.parse("application/json;charset=utf-8");
        // Gson's JSON is sent as the raw request body, declared UTF-8 JSON, rather than as form
        // fields.
        RequestBody body = RequestBody.create(jsonBean, MEDIA_TYPE);
        RetrofitFactory.getInstance()
                .refreshToken(body)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<RefreshTokenResultBean>() {
                    @Override
                    public void onSuccess(RefreshTokenResultBean bean) {
                        PlusMyLogUtils.ShowMsg(("刷新token请求成功..."));
                        // Both tokens are replaced together, so the next refresh sends the refresh
                        // token the server just issued and not the old one.
                        UserInfoBean.getInstance(context).setToken(bean.getAccessToken());
                        UserInfoBean.getInstance(context).setRefreshToken(bean.getRefreshToken());
                        // The new access token is also stored in MyApp under the key "tocket", so
                        // code reading it from there sees the refreshed value.
                        MyApp.setXbMsg("tocket", bean.getAccessToken());
                    }

                    @Override
                    public void onError(String e) {
                        // A transport error is only logged and the stored tokens stay unchanged.
                        PlusMyLogUtils.ShowMsg(("刷新token请求错误：" + e));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The server refused the refresh token: the session is over, log in again.
                        PlusMyLogUtils.ShowMsg(("刷新token请求失败：" + msg));
                        AppBaseUtils.loginOutAction("登录已过期,请重新登录...");
                    }
                });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        // "type" selects the branch below; "info" is optional text that is used only by the logout
        // branch.
        String type = bundle.getString("type");
        String info = bundle.getString("info");
        PlusMyLogUtils.ShowMsg("活动=" + action);
        if (type.equals(loginActivityType)) {// 跳到登陆界面
            AppBaseUtils.stopAliPushAction(context);
            // A missing or empty "info" is replaced with the default logged-out message, so the
            // toast never shows blank text.
            if (info == null || info.equals("")) {
                info = "账号已退出登录,请重新登录...";
            }
            PlusMyLogUtils.ToastMsg(context, info);
            PlusMyLogUtils.ShowMsg("登出......");
            // The access token and the selected community and room are blanked, so the next login
            // starts without a house chosen; the refresh token is not touched here.
            UserInfoBean.getInstance(context).setToken("");
            HouseInfoBean.getInstance(context).setCommunityCode("");
            HouseInfoBean.getInstance(context).setRoomCode("");
            HouseInfoBean.getInstance(context).setCommunityName("");
            Intent loginIntent = new Intent(context, AjjyPlusLoginActivity.class);
            loginIntent.putExtra("isReLogin", true);
            // NEW_TASK is needed because a receiver's context is not an activity; together with
            // CLEAR_TASK it empties the existing task, so Back cannot return to logged-in screens.
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(loginIntent);
        } else if (type.equals(settingActivityType)) {// 跳到设置房号页面
            PlusMyLogUtils.ShowMsg("设置房号......");
            Router.build("user/AjjyPlusSettingActivity").go(context);
        } else if (type.equals(tokenOutTimeType)) {// token超时请求广播
            PlusMyLogUtils.ShowMsg("token超时请求广播......");
            // Reads the stored refresh token and phone at the moment the broadcast arrives and
            // passes them to refreshToken.
            refreshToken(context, UserInfoBean.getInstance(context).getRefreshToken(), UserInfoBean.getInstance(context).getPhone());
        }
    }
}
