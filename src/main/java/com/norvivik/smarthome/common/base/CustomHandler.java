/*
 * Plain Handler subclass whose no-argument constructor binds to the calling thread's looper.
 */
package com.norvivik.smarthome.common.base;

import android.os.Handler;

public class CustomHandler extends Handler {

    public CustomHandler() {
    }
}
