/*
 * Receives callbacks from the push SDK's intent service. Each received notification, pass-through
 * message or tapped notification goes to PushNoticeHelper.handlePushMessage with a title, a body
 * and a string map of extras, followed by PushNoticeHelper.openMain. The variant callbacks
 * delegate to these handlers, so those paths converge. Removed notifications are only logged.
 */
package com.welbefen.ajjyplusproject.alipush;

import android.content.Context;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.an.common.utils.PlusJsonUtils;
import com.an.common.utils.PlusMyLogUtils;

import app.push.PushNoticeHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 阿里推送的接收服务：通知、透传消息和点击通知都保存到 PushData，再打开主界面分发
 */
public class AliPushMessageIntentService extends AliyunMessageIntentService {

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        PlusMyLogUtils.ShowMsg("收到推送通知:" + title + ", " + summary + ", " + extraMap);
        PushNoticeHelper.handlePushMessage(context, title, summary, extraMap);
        PushNoticeHelper.openMain(context);
    }

    @Override
    protected void onMessage(Context context, CPushMessage message) {
        PlusMyLogUtils.ShowMsg("收到推送消息:" + message.getTitle() + ", " + message.getContent());
        // Pass-through messages carry no extras here, so an empty map is passed instead of null.
        PushNoticeHelper.handlePushMessage(context, message.getTitle(), message.getContent(), new HashMap<>());
        PushNoticeHelper.openMain(context);
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        PlusMyLogUtils.ShowMsg("打开推送通知:" + title + ", " + summary + ", " + extraMap);
        // In this callback the extras arrive as one JSON string. Null or empty becomes an empty
        // map; anything else is parsed by PlusJsonUtils.
        Map<String, String> extras = extraMap == null || extraMap.equals("") ? new HashMap<>() : PlusJsonUtils.jsonToMap(extraMap);
        PushNoticeHelper.handlePushMessage(context, title, summary, extras);
        PushNoticeHelper.openMain(context);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        // A tap with no configured action is handled the same way as an opened notification.
        onNotificationOpened(context, title, summary, extraMap);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        PlusMyLogUtils.ShowMsg("推送通知已删除:" + messageId);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
        // A notification received while the app is in front is handled as a normal received
        // notification.
        onNotification(context, title, summary, extraMap);
    }
}
