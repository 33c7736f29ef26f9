package com.norvivik.smarthome.ui.util;

public class MacUtil {
}
