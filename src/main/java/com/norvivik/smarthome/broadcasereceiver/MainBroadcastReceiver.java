package com.norvivik.smarthome.broadcasereceiver;

public class MainBroadcastReceiver {
}
