// Stand-in for the Aliyun push SDK (com.aliyun.ams:alicloud-android-push, not served): the base of the
// app's push receiving service.
package com.alibaba.sdk.android.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A push is handed to the app by starting its subclass of this service with these extras:
 * {@link #EXTRA_KIND} ({@link #KIND_NOTIFICATION}, {@link #KIND_MESSAGE}, {@link #KIND_OPENED} or
 * {@link #KIND_REMOVED}), {@link #EXTRA_TITLE}, {@link #EXTRA_SUMMARY} (the message content for a
 * message), {@link #EXTRA_MAP} (a JSON object of the extra fields) and {@link #EXTRA_MESSAGE_ID}.
 * The matching callback runs on the main thread; the service then stops.
 */
public abstract class AliyunMessageIntentService extends Service {
    public static final String EXTRA_KIND = "push_kind";
    public static final String EXTRA_TITLE = "push_title";
    public static final String EXTRA_SUMMARY = "push_summary";
    public static final String EXTRA_MAP = "push_extra_map";
    public static final String EXTRA_MESSAGE_ID = "push_message_id";
    public static final String KIND_NOTIFICATION = "notification";
    public static final String KIND_MESSAGE = "message";
    public static final String KIND_OPENED = "opened";
    public static final String KIND_REMOVED = "removed";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String kind = intent.getStringExtra(EXTRA_KIND);
            String title = intent.getStringExtra(EXTRA_TITLE);
            String summary = intent.getStringExtra(EXTRA_SUMMARY);
            String extra = intent.getStringExtra(EXTRA_MAP);
            String messageId = intent.getStringExtra(EXTRA_MESSAGE_ID);
            if (KIND_NOTIFICATION.equals(kind)) {
                onNotification(this, title, summary, toMap(extra));
            } else if (KIND_MESSAGE.equals(kind)) {
                onMessage(this, new CPushMessage(messageId, title, summary));
            } else if (KIND_OPENED.equals(kind)) {
                onNotificationOpened(this, title, summary, extra == null ? "{}" : extra);
            } else if (KIND_REMOVED.equals(kind)) {
                onNotificationRemoved(this, messageId);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            // not a JSON object: no extra fields
        }
        return map;
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType,
                                                        String openActivity, String openUrl);
}
