/*
 * One unit of work; ExecuteRunnable runs its download through it.
 */
package com.norvivik.smarthome.download;

public interface OnWork {
    public void work();
}
