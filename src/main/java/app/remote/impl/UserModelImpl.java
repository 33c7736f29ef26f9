/*
 * Implements UserModel by forwarding headers and bodies to the RetrofitFactory instance and
 * returning its Observable; prepare and reset are empty.
 */
package app.remote.impl;

import app.remote.api.UserModel;

import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class UserModelImpl implements UserModel {
    @Override
    public void prepare() {

    }

    @Override
    public void reset() {

    }

    @Override
    public Observable<BaseEntity<String>> deleteUser(Map<String, String> headers, RequestBody body) {
        // Passes headers and body through unchanged, and the caller handles the result and any
        // error.
        return RetrofitFactory.getInstance().deleteUser(headers, body);
    }

    @Override
    public Observable<BaseEntity<String>> setUserInfoData(Map<String, String> headers, RequestBody requestBody) {
        // Same pass-through as deleteUser, with the request body handed over as given.
        return RetrofitFactory.getInstance().setUserInfoData(headers, requestBody);
    }
}
