/*
 * Implements CaptchaModel by passing each request body unchanged to the object returned by
 * RetrofitFactory.getInstance(), fetched again on every call; prepare and reset do nothing.
 */
package app.remote.impl;

import app.remote.api.CaptchaModel;

import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class CaptchaModelImpl implements CaptchaModel {
    @Override
    public void prepare() {

    }

    @Override
    public void reset() {

    }

    @Override
    public Observable<ResponseBody> getCaptcha(RequestBody body) {
        // The raw body comes straight back from the factory with no unwrapping, scheduling or
        // error handling added here.
        return RetrofitFactory.getInstance().getCaptcha(body);
    }

    @Override
    public Observable<BaseEntity<String>> getVerifyCode(RequestBody body) {
        return RetrofitFactory.getInstance().getVerifyCode(body);
    }
}
