/*
 * Base for request classes: it hands out the HTTP service from RetrofitManager and runs any
 * Observable, turning its single outcome into one callback call.
 */
package com.norvivik.smarthome.model.protocol;

import android.os.Message;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求基类：在 io 线程发请求，在主线程把结果交给回调。
 * 成功时 Message.what 为请求编号、obj 为解析后的对象；失败时回调错误描述。
 */
public class BaseProtocol {

    public interface OnHttpCallback {
        void onHttpSuccess(int what, Message msg);

        void onHttpError(int what, String error);
    }

    public IHttpService getHttpService() {
        return RetrofitManager.getInstance().getHttpService();
    }

    /** 可切换地址的服务（MQTT 地址查询用），地址与默认服务相同 */
    public IHttpService getHttpServicez() {
        // Goes through the getInstance overload that takes RetrofitManager.baseUrl(), then asks
        // that instance for getHttpServicez.
        return RetrofitManager.getInstance(RetrofitManager.baseUrl()).getHttpServicez();
    }

    public <T> void execute(Observable<T> observable, final OnHttpCallback callback, final int what, final Class<T> clazz) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A null callback drops the result; the request still runs because subscribe
                    // was already called.
                    if (callback == null) {
                        return;
                    }
                    // Message.obtain takes a Message from the pool, and the callback receives what
                    // twice, once as the argument and once in msg.what.
                    Message msg = Message.obtain();
                    msg.what = what;
                    msg.obj = bean;
                    callback.onHttpSuccess(what, msg);
                }, throwable -> {
                    if (callback != null) {
                        // Falls back to toString when the message is null, so for example an
                        // exception with no message still yields its class name.
                        callback.onHttpError(what, throwable.getMessage() == null ? throwable.toString() : throwable.getMessage());
                    }
                });
    }
}
