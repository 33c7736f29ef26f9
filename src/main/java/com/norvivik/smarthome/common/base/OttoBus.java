/*
 * One shared Otto event bus that allows posting and registering from any thread.
 */
package com.norvivik.smarthome.common.base;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class OttoBus {

    public static final Bus mBus = new Bus(ThreadEnforcer.ANY);


    public static Bus getDefault() {
        return mBus;
    }
}
