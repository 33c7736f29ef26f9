package com.welbefen.opendoor;

/**
 * 响应接口
 */
public interface ResponseCallback {

}
