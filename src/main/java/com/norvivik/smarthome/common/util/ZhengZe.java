package com.norvivik.smarthome.common.util;

public class ZhengZe {
}
