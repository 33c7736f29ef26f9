// Stand-in for the Aliyun push SDK (com.aliyun.ams:alicloud-android-push, not served): the service factory.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class PushServiceFactory {
    private static final LocalPushService SERVICE = new LocalPushService();

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        SERVICE.context = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /** The device-side push service: a device id kept in preferences, the channel switch and tags. */
    private static final class LocalPushService implements CloudPushService {
        private static final String PREFS = "alicloud_push_stand_in";
        Context context;
        private String deviceId = "";
        private boolean channelOn = true;
        private final Set<String> tags = new LinkedHashSet<>();
        private Class<? extends AliyunMessageIntentService> intentService;

        /**
         * Unlike the SDK, which registers the device with Aliyun's push servers, this stub only
         * makes up a random id and keeps it in local preferences.
         */
        @Override
        public synchronized void register(Context ctx, CommonCallback callback) {
            context = ctx.getApplicationContext();
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            deviceId = prefs.getString("deviceId", "");
            if (deviceId.isEmpty()) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("deviceId", deviceId).apply();
            }
            channelOn = prefs.getBoolean("channelOn", true);
            if (callback != null) {
                callback.onSuccess(deviceId);
            }
        }

        /**
         * The class is only stored here, and nothing in this stub starts it, whereas the SDK
         * starts the app's service when a push arrives.
         */
        @Override
        public void setPushIntentService(Class<? extends AliyunMessageIntentService> service) {
            intentService = service;
        }

        @Override
        public synchronized String getDeviceId() {
            return deviceId;
        }

        private boolean registered(CommonCallback callback) {
            if (deviceId.isEmpty()) {
                if (callback != null) {
                    callback.onFailed("NOT_REGISTERED", "push service is not registered");
                }
                return false;
            }
            return true;
        }

        @Override
        public synchronized void checkPushChannelStatus(CommonCallback callback) {
            if (registered(callback) && callback != null) {
                callback.onSuccess(channelOn ? "on" : "off");
            }
        }

        private void setChannel(boolean on, CommonCallback callback) {
            if (!registered(callback)) {
                return;
            }
            channelOn = on;
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("channelOn", on).apply();
            if (callback != null) {
                callback.onSuccess(on ? "on" : "off");
            }
        }

        @Override
        public synchronized void turnOnPushChannel(CommonCallback callback) {
            setChannel(true, callback);
        }

        @Override
        public synchronized void turnOffPushChannel(CommonCallback callback) {
            setChannel(false, callback);
        }

        /**
         * This stub ignores target and alias and keeps the tags only in memory, where the SDK
         * binds them on the push server.
         */
        @Override
        public synchronized void bindTag(int target, String[] newTags, String alias, CommonCallback callback) {
            if (!registered(callback)) {
                return;
            }
            for (String tag : newTags) {
                if (tag != null && !tag.isEmpty()) {
                    tags.add(tag);
                }
            }
            if (callback != null) {
                callback.onSuccess(String.join(",", tags));
            }
        }

        @Override
        public synchronized void listTags(int target, CommonCallback callback) {
            if (registered(callback) && callback != null) {
                callback.onSuccess(String.join(",", tags));
            }
        }
    }
}
