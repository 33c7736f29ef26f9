/*
 * Callback interface that reports, as a boxed Boolean, the status of saving a bitmap.
 */
package com.norvivik.smarthome.ui.listeners;

public interface IDownloadListener {


    void saveBitmapStutas(Boolean saveBitmapStutas);

}
