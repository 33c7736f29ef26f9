/*
 * Prepares photos for upload and storage. It reads the EXIF rotation of a file and shrinks a
 * Bitmap in two stages: first lowering JPEG/PNG/WebP quality until the bytes fit a size limit,
 * then decoding those bytes with a power-of-two sample size. It can also write a Bitmap to disk as
 * JPEG. Both compress entry points share calculateInSampleSize and encode. compressbySample is the
 * variant with no size cap and ARGB_8888 output.
 */
package com.an.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理工具类:读取拍照角度、按采样率压缩、保存到文件
 */
public class PhotoBitmapUtils {

    /**
     * 读取图片的旋转角度(0、90、180、270),读取失败返回0
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations are mapped. Flipped, transposed or missing orientation
            // tags all yield 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            PlusMyLogUtils.ShowMsg("读取图片角度失败:" + e.getMessage());
        }
        return degree;
    }

    /**
     * 按目标宽高计算采样率(2的幂),使采样后的宽高不小于目标宽高
     */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // A non-positive target disables sampling, so the image is decoded at full size.
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Example: a 4000×3000 image with target 1000×750 halves to 2000×1500. Sample 1 passes
            // (1500≥750, 2000≥1000), becoming 2. Sample 2 passes (750≥750, 1000≥1000), becoming 4.
            // Sample 4 fails, so 4 is returned and the result is 1000×750.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 按采样率压缩:先以quality编码,再按目标宽高的采样率解码
     */
    public static Bitmap compressbySample(int quality, Bitmap bitmap, Bitmap.CompressFormat format,
                                          int reqWidth, int reqHeight) {
        return compressBySampleSize(quality, bitmap, format, reqWidth, reqHeight, 0, Bitmap.Config.ARGB_8888);
    }

    /**
     * 按采样率压缩,并逐步降低质量使编码后的大小不超过maxSizeKb(maxSizeKb<=0时不限制大小)
     */
    public static Bitmap compressBySampleSize(int quality, Bitmap bitmap, Bitmap.CompressFormat format,
                                              int reqWidth, int reqHeight, int maxSizeKb,
                                              Bitmap.Config config) {
        if (bitmap == null) {
            return null;
        }
        // Clamped to 0–100, the range Bitmap.compress accepts.
        int q = Math.max(0, Math.min(100, quality));
        byte[] data = encode(bitmap, format, q);
        // 质量压缩:每次降低10,最低到10
        while (maxSizeKb > 0 && data.length / 1024 > maxSizeKb && q > 10) {
            q -= 10;
            data = encode(bitmap, format, q);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateInSampleSize(bitmap.getWidth(), bitmap.getHeight(), reqWidth, reqHeight);
        options.inPreferredConfig = config;
        // The decode uses the compressed bytes, so the quality loss chosen above carries into the
        // returned Bitmap.
        Bitmap result = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (result == null) {
            // 解码失败时直接缩放原图
            int width = Math.max(1, bitmap.getWidth() / options.inSampleSize);
            int height = Math.max(1, bitmap.getHeight() / options.inSampleSize);
            result = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        PlusMyLogUtils.ShowMsg("压缩后图片:" + result.getWidth() + "x" + result.getHeight()
                + ",质量:" + q + ",大小:" + data.length / 1024 + "KB");
        return result;
    }

    private static byte[] encode(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }

    /**
     * 把图片以JPEG保存到指定路径
     */
    public static boolean saveBitmapFile(Bitmap bitmap, String path) {
        if (path == null) {
            return false;
        }
        // A null path returns false before any File is created.
        return saveBitmapToFile(bitmap, new File(path));
    }

    /**
     * 把图片以JPEG保存到指定文件,已有的文件会被覆盖
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        File dir = file.getParentFile();
        // Missing parent folders are created first; an existing file at the path is truncated by
        // FileOutputStream.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Saved at JPEG quality 100 regardless of the source format. Try-with-resources closes
            // the stream on both success and IOException.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return true;
        } catch (IOException e) {
            PlusMyLogUtils.ShowMsg("保存图片失败:" + e.getMessage());
            return false;
        }
    }
}
