/*
 * Decodes an image from a content Uri, shrunk by a power-of-two sample size so that it fits the
 * given bounds; any failure returns null.
 */
package com.norvivik.smarthome.common.myzxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * 按目标尺寸采样读取图片（相册二维码识别用）。
 */
public class BitmapUtil {
    public static Bitmap decodeUri(Context context, Uri uri, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, and it consumes its stream, so the Uri is
            // opened again for the real decode.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Doubles the sample until both scaled sides fit: 4000x3000 with 1000x1000 bounds goes
            // 2000x1500, then 1000x750, so sample is 4.
            while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
