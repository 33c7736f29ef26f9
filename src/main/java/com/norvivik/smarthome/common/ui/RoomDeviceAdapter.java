package com.norvivik.smarthome.common.ui;

public class RoomDeviceAdapter {
}
