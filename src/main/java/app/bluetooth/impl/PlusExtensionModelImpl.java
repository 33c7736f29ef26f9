/*
 * Implements ExtensionLoginModel by forwarding the caller's headers and body to RetrofitFactory
 * and returning its Observable of a string entity unchanged; release and clear are empty because
 * nothing is held.
 */
package app.bluetooth.impl;

import app.bluetooth.model.ExtensionLoginModel;

import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * 扫码登录室内分机，请求经RetrofitFactory发出
 */
public class PlusExtensionModelImpl implements ExtensionLoginModel {

    @Override
    public Observable<BaseEntity<String>> extensionLogin(Map<String, String> headersMap, RequestBody body) {
        return RetrofitFactory.getInstance().extensionLogin(headersMap, body);
    }

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
