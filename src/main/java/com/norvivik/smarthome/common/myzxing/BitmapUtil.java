package com.norvivik.smarthome.common.myzxing;

public class BitmapUtil {
}
