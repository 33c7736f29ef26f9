package com.norvivik.smarthome.tcp;

public class IpV4Util {
}
