/*
 * Implements VerifyModel by forwarding the request body to the RetrofitFactory instance; prepare
 * and reset do nothing.
 */
package app.remote.impl;

import app.remote.api.VerifyModel;

import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class VerifyModelImpl implements VerifyModel {

    @Override
    public void prepare() {

    }

    @Override
    public void reset() {

    }

    @Override
    public Observable<BaseEntity<String>> checkVerifyCode(RequestBody body) {
        // Returns the factory's Observable directly, so the caller subscribes and handles errors.
        return RetrofitFactory.getInstance().checkVerifyCode(body);
    }
}
