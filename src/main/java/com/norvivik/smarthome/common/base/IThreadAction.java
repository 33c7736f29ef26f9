package com.norvivik.smarthome.common.base;

import java.io.Serializable;

/**
 * Thread time-consuming operations the corresponding interface
 */
public interface IThreadAction<T> extends Serializable {

    /**
     * Runs on the worker thread. Its result goes to returnForeground on the handler's thread.
     */
    public T doInBackground();

    public void returnForeground(T result);

    public void cancel();
}
