/*
 * Callback that receives a generated video thumbnail bitmap together with the path where it was
 * saved.
 */
package com.norvivik.smarthome.common.listener;

import android.graphics.Bitmap;

/**
 * 视频缩略图生成完成：bitmap 为缩略图，savePath 为保存位置。
 */
public interface OnVideoThumbnailCallback {
    void onVideoThumbnail(Bitmap bitmap, String savePath);
}
