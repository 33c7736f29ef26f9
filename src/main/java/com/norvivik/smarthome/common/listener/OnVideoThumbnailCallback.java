package com.norvivik.smarthome.common.listener;

public class OnVideoThumbnailCallback {
}
