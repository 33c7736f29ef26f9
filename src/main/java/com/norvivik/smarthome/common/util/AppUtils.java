package com.norvivik.smarthome.common.util;

public class AppUtils {
}
