/*
 * Receives the app's main broadcast and, when it carries a cmd extra, posts that command with its
 * data (empty if absent) as an AnyEventType on the default EventBus. Any subscriber to
 * AnyEventType, such as BaseActivity subclasses, then receives it.
 */
package com.norvivik.smarthome.broadcasereceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvivik.smarthome.model.bean.AnyEventType;

import org.greenrobot.eventbus.EventBus;

/**
 * 智能家居主界面的广播（action com.norvivik.smarthome.main）：把附带的命令 cmd 和数据 data
 * 作为 AnyEventType 转给界面的事件订阅者（如 wifi_change、mqtt_change）。
 */
public class MainBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.norvivik.smarthome.main";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored even if this receiver is registered for
        // more.
        if (intent == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        String cmd = intent.getStringExtra("cmd");
        // Without a cmd nothing is posted.
        if (cmd != null) {
            String data = intent.getStringExtra("data");
            // Posted from onReceive on the main thread, so MAIN-mode subscribers run synchronously
            // before onReceive returns.
            EventBus.getDefault().post(new AnyEventType(cmd, 0, data == null ? "" : data));
        }
    }
}
