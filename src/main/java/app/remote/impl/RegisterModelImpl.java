/*
 * Implements RegisterModel by forwarding each request to the RetrofitFactory instance unchanged
 * and returning its Observable; prepare and reset are empty.
 */
package app.remote.impl;

import app.remote.api.RegisterModel;

import com.an.common.bean.PlusRegisterResultBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class RegisterModelImpl implements RegisterModel {
    @Override
    public void prepare() {

    }

    @Override
    public void reset() {

    }

    @Override
    public Observable<BaseEntity<String>> modifyPassword(Map<String, String> headers, RequestBody body) {
        // Headers and body go through unchanged, with no threading or error handling added.
        return RetrofitFactory.getInstance().modifyPassword(headers, body);
    }

    @Override
    public Observable<BaseEntity<PlusRegisterResultBean>> register(RequestBody body) {
        // Only the body is sent, since register takes no headers, and the factory's Observable is
        // returned directly.
        return RetrofitFactory.getInstance().register(body);
    }
}
