/*
 * Reads the type extra from the broadcast and switches the push SDK's channel: turnOnPush opens
 * it, and turnOffPush or StopAliPush closes it. The result is only logged through the shared
 * callback.
 */
package com.welbefen.ajjyplusproject.alipush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.an.common.utils.PlusMyLogUtils;

/**
 * 推送开关的广播（AppBaseUtils.turnOnPush/turnOffPush/stopAliPushAction 发送）：
 * turnOnPush 打开推送通道，turnOffPush 和 StopAliPush（退出登录）关闭推送通道
 */
public class PlusAliPusStatusReceiver extends BroadcastReceiver {
    /**
     * Action string matched by the application's runtime filter; senders must also add the package
     * name as a category.
     */
    public static final String ACTION = "com.welbefen.ajjyplusproject.alipush.PlusAliPusStatusReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        PlusMyLogUtils.ShowMsg("推送开关:" + type);
        // Broadcasts without a type are ignored, as are types matching none of the three values.
        if (type == null) {
            return;
        }
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        CommonCallback callback = new CommonCallback() {
            @Override
            public void onSuccess(String status) {
                PlusMyLogUtils.ShowMsg("推送通道:" + status);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                PlusMyLogUtils.ShowMsg("推送通道设置失败:" + errorCode + ", " + errorMessage);
            }
        };
        if (type.equals("turnOnPush")) {
            pushService.turnOnPushChannel(callback);
        } else if (type.equals("turnOffPush") || type.equals("StopAliPush")) {
            pushService.turnOffPushChannel(callback);
        }
    }
}
