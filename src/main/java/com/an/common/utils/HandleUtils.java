/*
 * Wraps an object in a pooled Message addressed to the given handler and queues it immediately.
 */
package com.an.common.utils;

import android.os.Handler;
import android.os.Message;

/**
 * Handler消息发送工具
 */
public class HandleUtils {
    public static void sendHandle(Handler handler, int what, Object obj) {
        Message message = Message.obtain(handler, what, obj);
        handler.sendMessage(message);
    }
}
