package com.norvivik.smarthome.mqtt;

public class SslUtil {
}
