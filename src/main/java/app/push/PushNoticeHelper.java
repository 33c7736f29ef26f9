/*
 * Stores an incoming push in the static PushData fields and brings the main screen forward to
 * handle it. handlePushMessage fills the shared fields that the main screen reads, so it runs
 * before openMain. The push type comes from the extras' type entry and falls back to the title.
 */
package app.push;

import android.content.Context;
import android.content.Intent;

import com.an.common.utils.PlusJsonUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;

import app.data.PushData;

import java.util.HashMap;
import java.util.Map;

/**
 * 收到的推送交给主界面处理：推送类型取附加字段 type，没有时取标题
 */
public class PushNoticeHelper {
    public static final String KEY_TYPE = "type";
    public static final String KEY_DEVICE_TYPE = "deviceType";

    /**
     * 保存推送内容，主界面 onResume 时按类型分发
     */
    public static void handlePushMessage(Context context, String title, String content, Map<String, String> extMap) {
        // A null extras map becomes empty so the lookups and the JSON copy still work. For
        // example, with no type extra and the title "call", the type is "call".
        Map<String, String> extras = extMap == null ? new HashMap<>() : extMap;
        String type = extras.get(KEY_TYPE);
        if (type == null || type.equals("")) {
            type = title;
        }
        PlusMyLogUtils.ShowMsg("推送类型:" + type + ", 内容:" + content + ", 附加:" + extras);
        // Type, content and device type are stored as empty strings rather than null.
        PushData.pushType = type == null ? "" : type;
        PushData.content = content == null ? "" : content;
        PushData.extras = PlusJsonUtils.toJson(extras);
        String deviceType = extras.get(KEY_DEVICE_TYPE);
        PushData.deviceType = deviceType == null ? "" : deviceType;
    }

    /**
     * 打开（或回到）主界面，由它处理保存的推送
     */
    public static void openMain(Context context) {
        Intent intent = Router.build("home/AjjyPlusMainActivity").getIntent(context);
        // If the router builds no intent for the route, nothing is started.
        if (intent == null) {
            return;
        }
        // NEW_TASK lets a non-activity context start it; CLEAR_TOP with SINGLE_TOP reuses a
        // running main screen instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
