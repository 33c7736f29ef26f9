/*
 * Generic callback for one entity or a list. Implementers override only what they need, and the
 * defaults forward to DataCallbackDefaults along with this.
 */
package com.norvivik.smarthome.listener;

import app.listener.DataCallbackDefaults;

import java.util.List;

/**
 * 数据回调：单个实体或列表，两者都有空的默认实现。
 */
public interface OnDataCallback<T> {
    default void onEntityCallback(T data) {
        DataCallbackDefaults.onEntityCallback(this, data);
    }

    default void onListCallback(List<T> data) {
        DataCallbackDefaults.onListCallback(this, data);
    }
}
