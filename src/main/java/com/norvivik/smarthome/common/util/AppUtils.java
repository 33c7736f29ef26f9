/*
 * Static helpers: one hashes text by passing its UTF-8 bytes to StringUtil.HMAC_SHA1.getStringMD5,
 * and the other hands an apk file to the system installer through a view intent.
 */
package com.norvivik.smarthome.common.util;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

public class AppUtils {
    /** 32 位小写 MD5（UTF-8） */
    public static String toMD5(String text) throws NoSuchAlgorithmException {
        return StringUtil.HMAC_SHA1.getStringMD5(text.getBytes(StandardCharsets.UTF_8));
    }

    /** 打开系统安装界面安装 apk */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because context may not be an Activity. The read grant lets the
        // installer open the URI that UriUtil.toUri builds from the file path.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(UriUtil.toUri(context, file.getPath()), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
