package com.norvivik.smarthome.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;
import com.norvivik.smarthome.common.util.UriUtil;

import java.io.File;
import java.util.List;

/**
 * 选头像：打开相册或相机（结果请求码 20），并从选择结果中取出本地图片路径。
 */
public class TakePhotoUtils {
    public static final int REQUEST_CODE = 20;
    /** 相机拍照的输出文件路径，打开相册时为空串 */
    private static String photoPath = "";

    /** album 为 true 打开相册，否则打开相机拍照 */
    public static void openPicture(Activity activity, boolean album) {
        Intent intent;
        photoPath = "";
        if (album) {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
        } else {
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File out = new File(dir, "avatar_" + System.currentTimeMillis() + ".jpg");
            photoPath = out.getPath();
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtil.toUri(activity, photoPath));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** 第一张图片的路径（裁剪过的优先），没有时为相机拍照的输出路径（打开相册时为空串） */
    public static String analyticalSelectResults(List<LocalMedia> result) {
        if (result == null || result.isEmpty()) {
            return photoPath;
        }
        LocalMedia media = result.get(0);
        if (media.isCut() && media.getCutPath() != null) {
            return media.getCutPath();
        }
        return media.getRealPath() != null ? media.getRealPath() : media.getPath();
    }
}
