// Stand-in for the Aliyun push SDK (com.aliyun.ams:alicloud-android-push, not served): the push service.
package com.alibaba.sdk.android.push;

import android.content.Context;

/**
 * The members the app calls. The stand-in holds its state on the device only: a device id issued at
 * register, the channel switch ("on"/"off") and the bound tags; no push server is contacted. Pushes
 * reach the app through its own entry points (the service given to setPushIntentService, the popup
 * activity), started with the extras that {@link AliyunMessageIntentService} documents.
 */
public interface CloudPushService {
    int DEVICE_TARGET = 1;
    int ACCOUNT_TARGET = 2;
    int ALIAS_TARGET = 3;

    void register(Context context, CommonCallback callback);

    void setPushIntentService(Class<? extends AliyunMessageIntentService> service);

    /** The device id; empty until register has run. */
    String getDeviceId();

    /** Answers "on" or "off". */
    void checkPushChannelStatus(CommonCallback callback);

    void turnOnPushChannel(CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);

    void bindTag(int target, String[] tags, String alias, CommonCallback callback);

    /** The tags bound to this device, comma separated. */
    void listTags(int target, CommonCallback callback);
}
