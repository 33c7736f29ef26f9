package com.zallelin.libmvpbase.app.rxjava;

import java.util.List;

/**
 * 服务器返回的列表格式 {code, msg, data:[...]}
 */
public class BaseArrayEntity<T> extends BaseEntity<List<T>> {
}
