package com.zallelin.libmvpbase.app.rxjava;

import java.util.List;

/**
 * 列表请求的返回处理，data 为数组
 */
public abstract class BaseArrayObserver<T> extends BaseObserver<List<T>> {
}
