/*
 * Implements LoginModel by forwarding each call, arguments unchanged, to the RetrofitFactory
 * instance and returning its Observable as is; prepare and reset are empty.
 */
package app.remote.impl;

import app.remote.api.LoginModel;

import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.LoginBean;
import com.an.common.bean.RefreshTokenResultBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class LoginModelImpl implements LoginModel {
    @Override
    public void prepare() {

    }

    @Override
    public void reset() {

    }

    @Override
    public Observable<BaseEntity<HouseInfoBean>> configurationHouse(Map<String, String> headers, RequestBody body) {
        // Headers and body pass through untouched; nothing here adds, checks or alters them.
        return RetrofitFactory.getInstance().configurationHouse(headers, body);
    }

    @Override
    public Observable<BaseEntity<LoginBean>> login(RequestBody body) {
        // No scheduler or error handling is applied here, so the caller must subscribe and handle
        // both success and failure.
        return RetrofitFactory.getInstance().login(body);
    }

    @Override
    public Observable<BaseEntity<RefreshTokenResultBean>> refreshToken(RequestBody body) {
        // Same pass-through as login: the body goes to the factory unchanged and its Observable is
        // returned directly.
        return RetrofitFactory.getInstance().refreshToken(body);
    }
}
