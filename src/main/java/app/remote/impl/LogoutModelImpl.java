/*
 * Implements LogoutModel by handing headers and bodies straight to the RetrofitFactory instance
 * and returning its Observable; prepare and reset do nothing.
 */
package app.remote.impl;

import app.remote.api.LogoutModel;

import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LogoutModelImpl implements LogoutModel {
    @Override
    public void prepare() {

    }

    @Override
    public void reset() {

    }

    @Override
    public Observable<BaseEntity<String>> outLogin(Map<String, String> headers, RequestBody body) {
        // Headers and body are forwarded unchanged, and the caller subscribes to the result.
        return RetrofitFactory.getInstance().outLogin(headers, body);
    }

    @Override
    public Observable<BaseEntity<String>> uploadPersonPicture(Map<String, String> headers, MultipartBody body) {
        // The multipart body is passed on as built by the caller, with no parts added here.
        return RetrofitFactory.getInstance().uploadPersonPicture(headers, body);
    }
}
