/*
 * Opens this app's permission settings. It tries the MIUI permission editor first and falls back
 * to the system app-details page when no activity handles that intent.
 */
package app.push;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.an.common.utils.PlusMyLogUtils;

/**
 * 打开本应用的权限设置：小米手机打开权限编辑页，其它手机或打不开时打开应用详情
 */
public class PushSettingsHelper {

    public static void openSettings(Context context) {
        Intent miui = new Intent("miui.intent.action.APP_PERM_EDITOR");
        miui.putExtra("extra_pkgname", context.getPackageName());
        // NEW_TASK is set on both intents so that a non-activity context can start them.
        miui.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(miui);
            return;
        } catch (ActivityNotFoundException e) {
            PlusMyLogUtils.ShowMsg("没有小米权限设置页面");
        }
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(details);
    }
}
