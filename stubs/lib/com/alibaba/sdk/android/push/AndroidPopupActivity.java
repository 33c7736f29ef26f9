// Stand-in for the Aliyun push SDK (com.aliyun.ams:alicloud-android-push, not served): the vendor-channel
// popup activity.
package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

/**
 * The app's subclass is started with the notice in its intent extras ("title", "summary",
 * "extMap" as JSON) and reads them itself; the real SDK also calls onSysNoticeOpened after
 * decoding a vendor payload, which the stand-in never receives.
 */
public abstract class AndroidPopupActivity extends Activity {
    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
