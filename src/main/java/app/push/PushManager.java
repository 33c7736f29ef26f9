/*
 * Binds push tags to this device through the cloud push service so the server can target it by
 * tag; the outcome is only logged.
 */
package app.push;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.an.common.utils.PlusMyLogUtils;

/**
 * 推送标签：手机号、小区号、小区号+房号，服务端按标签推送公告和呼叫
 */
public class PushManager {

    public static void bindTags(String[] tags, Context context) {
        // A null or empty array returns before the push service is touched, so no bind call goes
        // out.
        if (tags == null || tags.length == 0) {
            return;
        }
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // The outcome arrives in this callback and is only logged; the caller gets nothing back
        // either way.
        pushService.bindTag(CloudPushService.DEVICE_TARGET, tags, null, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                PlusMyLogUtils.ShowMsg("绑定推送标签成功:" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                PlusMyLogUtils.ShowMsg("绑定推送标签失败:" + errorCode + ", " + errorMessage);
            }
        });
    }
}
