/*
 * Builds and launches implicit intents for sharing and for opening other apps: an app-store
 * details page, a share chooser for text or a PNG file, an SMS composer and a plain URL view. File
 * shares wrap the path with FileProvider on API 24 and above, using the package name plus
 * ".fileprovider" as the authority, and use a file URI below that. A file is attached only when it
 * exists as a regular file. judge checks whether any activity resolves an intent.
 */
package com.an.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class PlusShareUtils {
    public static Intent getIntent(String marketPkg) {
        Uri uri = Uri.parse("market://details?id=" + marketPkg);
        return new Intent(Intent.ACTION_VIEW, uri);

    }

    /**
     * 截图分享
     *
     * @param context
     * @param text 分享的文本
     * @param mType
     * @param screenFilePath
     */
    @SuppressLint("WrongConstant")
    public static void getShareApps( Context context,  String text, String mType, String screenFilePath) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType(mType);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");

        // Only the exact type image/png attaches a file; any other type sends text as EXTRA_TEXT
        // and ignores screenFilePath.
        if ("image/png".equals(mType)) {
            File file = new File(screenFilePath);
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) { // 判读版本是否在7.0以上
                uri = FileProvider.getUriForFile(context, context.getPackageName()+".fileprovider", file);
                // setFlags replaces all flags and no FLAG_ACTIVITY_NEW_TASK is added, so context
                // has to be one that can start activities without it, such as an Activity.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 添加这一句表示对目标应用临时授权该Uri所代表的文件
            }else {
                uri = Uri.fromFile(file);//获取文件的Uri
            }

            // The URI is built even for a missing file but attached only when the path names an
            // existing regular file, so a missing screenshot still opens the chooser, just without
            // a stream.
            if (file.exists() && file.isFile()) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            }
        } else {
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        }

        context.startActivity(Intent.createChooser(shareIntent, "分享"));
    }

    /**
     * Returns true when no activity resolves the intent and false when at least one does; a null
     * result counts as none.
     */
    public static boolean judge(Context context, Intent shareIntent) {
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(shareIntent, 32);
        if (resInfo != null && resInfo.size() > 0) {
            return false;
        }
        return true;
    }


    public static void sendSMS(Context activity, String smsBody) {
        Uri uri = Uri.parse("smsto:");
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        // smsto: with no number leaves the recipient empty, and sms_body prefills the message text
        // in SMS apps.
        it.putExtra("sms_body", smsBody);

        activity.startActivity(Intent.createChooser(it, "分享"));
    }

    @SuppressLint("WrongConstant")
    public static void sendSMSPic(Context context, String messPic) {
        Intent intent = new Intent(Intent.ACTION_SEND,null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Replaced by image/png below; the later setType wins.
        intent.setType("text/plain");

        File file = new File(messPic);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) { // 判读版本是否在7.0以上
            uri = FileProvider.getUriForFile(context, context.getPackageName()+".fileprovider", file);
            // This setFlags wipes the NEW_TASK flag set above, which is why addFlags further down
            // puts it back.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 添加这一句表示对目标应用临时授权该Uri所代表的文件
        }else {
            uri = Uri.fromFile(file);//获取文件的Uri
        }

        // 类型为图片
        intent.setType("image/png");
        // 添加短信的图片
        if (file.exists() && file.isFile()) {
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }

        //拟定分享主题
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        // Makes sure NEW_TASK is present whichever version branch ran.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //添加新的任务栈
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * nextUrl is parsed as given. NEW_TASK lets a non-Activity context start the viewer.
     */
    public static void start(Context context, String nextUrl) {
        Uri uri = Uri.parse(nextUrl);//地址
        //构建打开系统的隐式意图
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
