/*
 * Starts the system camera so it writes its photo into a file created beforehand. It prefers the
 * app's external Pictures folder and falls back to internal storage. Android 7 and later receive
 * the file through a FileProvider content Uri; older versions receive a plain file Uri. The
 * returned File is where the image will be after onActivityResult reports success with the same
 * requestCode.
 */
package com.an.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * 调用系统相机拍照的工具类
 */
public class PlusCameraPictureUtils {

    /**
     * 创建拍照保存的图片文件并打开系统相机,拍照结果在onActivityResult(requestCode)中返回。
     *
     * @param activity    发起拍照的页面
     * @param requestCode 请求码
     * @param name        图片文件名前缀
     * @return 拍照保存的图片文件,创建文件或打开相机失败时返回null
     */
    public static File initPicture(Activity activity, int requestCode, String name) {
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // fallback to the internal files directory.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            PlusMyLogUtils.ShowMsg("创建图片目录失败:" + dir.getAbsolutePath());
            return null;
        }
        // The millisecond timestamp keeps repeated captures with the same prefix from overwriting
        // each other.
        File file = new File(dir, name + "_" + System.currentTimeMillis() + ".jpg");
        try {
            // The empty file exists before the camera starts. It is left in place if the camera
            // later fails to open or the user cancels.
            if (!file.exists() && !file.createNewFile()) {
                PlusMyLogUtils.ShowMsg("创建图片文件失败:" + file.getAbsolutePath());
                return null;
            }
        } catch (IOException e) {
            PlusMyLogUtils.ShowMsg("创建图片文件失败:" + e.getMessage());
            return null;
        }

        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24, passing a file Uri to another app throws FileUriExposedException. The
            // authority must match a FileProvider declared for package name + ".fileprovider", or
            // getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app temporary read and write access to the content Uri so it can write
        // the photo.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            PlusMyLogUtils.ToastMsg(activity, "没有可用的相机...");
            return null;
        }
        PlusMyLogUtils.ShowMsg("拍照图片路径:" + file.getAbsolutePath());
        return file;
    }
}
