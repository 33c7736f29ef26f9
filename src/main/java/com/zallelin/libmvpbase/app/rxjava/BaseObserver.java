/*
 * Routes each server response to one callback: onSuccess gets the payload for code 200, onFail
 * gets the code and message for any other code, and onError gets text for a thrown error. Codes
 * 401 and 403 first run the app's token-timeout or logout action.
 */
package com.zallelin.libmvpbase.app.rxjava;

import com.an.common.utils.AppBaseUtils;
import com.an.common.utils.PlusMyLogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 统一处理服务器返回：成功 onSuccess，服务器拒绝 onFail(code, msg)，网络或解析错误 onError
 */
public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        // The early return means onFail never runs for code 200.
        if (entity.isSuccess()) {
            onSuccess(entity.getData());
            return;
        }
        // Session actions run only when AppBaseUtils.context is set; the failure reaches onFail
        // either way.
        if (entity.getCode() == BaseEntity.TOKEN_OUT_TIME_CODE && AppBaseUtils.context != null) {
            AppBaseUtils.tokenOutTimeAction();
        } else if (entity.getCode() == BaseEntity.LOGIN_ELSEWHERE_CODE && AppBaseUtils.context != null) {
            AppBaseUtils.loginOutAction(entity.getMsg());
        }
        onFail(entity.getCode(), entity.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        PlusMyLogUtils.ShowMsg("请求异常：" + e);
        // Uses toString when the exception has no message, so onError(String) always receives
        // non-null text.
        onError(e.getMessage() == null ? e.toString() : e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T bean);

    public abstract void onError(String errorMsg);

    public abstract void onFail(int errCode, String errorMsg);
}
