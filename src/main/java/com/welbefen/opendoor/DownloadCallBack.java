package com.welbefen.opendoor;

/**
 * 下载接口
 */
public interface DownloadCallBack {

}
