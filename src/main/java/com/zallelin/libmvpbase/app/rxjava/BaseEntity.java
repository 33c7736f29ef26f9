/*
 * Holds one server response's code, message and payload. isSuccess is true only for code 200;
 * codes 401 and 403 trigger session handling in BaseObserver.
 */
package com.zallelin.libmvpbase.app.rxjava;

/**
 * 服务器返回的统一格式 {code, msg, data}
 */
public class BaseEntity<T> {
    /** 请求成功的返回码 */
    public static final int SUCCESS_CODE = 200;
    /** token过期，需要刷新 */
    public static final int TOKEN_OUT_TIME_CODE = 401;
    /** 账号在其他设备登录，需要重新登录 */
    public static final int LOGIN_ELSEWHERE_CODE = 403;

    private int code;
    private String msg;
    private T data;

    /**
     * A code that was never set stays 0 and counts as a failure.
     */
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
