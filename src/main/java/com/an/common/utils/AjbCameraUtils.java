/*
 * Picks a camera size from a supported list whose aspect ratio best fits a requested width and
 * height, then uses it to configure an open Camera. initParameters calls getBestSize twice: once
 * with the SurfaceView's current dimensions for the preview size, once with the given dimensions
 * for the picture size. It then sets the NV21 preview format and, if available, continuous-picture
 * focus, and applies all of this in one setParameters call. Any exception is printed and the
 * camera keeps its previous parameters.
 */
package com.an.common.utils;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceView;

import java.util.List;

/**
 * 自定义相机预览的大小
 */

public class AjbCameraUtils {

    /**
     * The requested ratio is height/width but each candidate's is width/height, because camera
     * sizes are listed landscape while the view may be portrait. For a 1080x1920 view the target
     * is 1.777, and a 1920x1080 size is an exact match. minDiff starts at the target ratio, so a
     * candidate is taken only if its ratio differs by less than that. The result is null for an
     * empty list or when no size qualifies.
     */
    public static Camera.Size getBestSize(int width, int height, List<Camera.Size> sizeList) {

        Camera.Size bestSize = null;
        //计算预览尺寸的宽高比
        double targetRatio = (double) height / width;
        //当前差异最小值,初始值是我们要求的宽高比
        double minDiff = targetRatio;

        for (Camera.Size size : sizeList) {
            //完全匹配
            if (size.width == height && size.height == width) {
                bestSize = size;
                break;
            }
            //找到一个宽高比差异更小的尺寸,更新bestSize
            double supportedRatio = (double) size.width / size.height;
            // The strict comparison keeps the earlier size when two sizes are equally close.
            if (Math.abs(supportedRatio - targetRatio) < minDiff) {
                minDiff = Math.abs(supportedRatio - targetRatio);
                bestSize = size;
            }
        }
        return bestSize;
    }

    /**
     * 初始化相机参数
     */
    public static void initParameters(Camera camera, SurfaceView mySurfaceView, int cameraWidth, int cameraHeight) {
        try {
            Camera.Parameters parameters = camera.getParameters();

            //设置预览格式(这里选用yuv的nv21格式)
            parameters.setPreviewFormat(ImageFormat.NV21);

            //设置预览大小
            Camera.Size previewSize = getBestSize(mySurfaceView.getWidth(), mySurfaceView.getHeight(), parameters.getSupportedPreviewSizes());
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }

            //设置保存图片的尺寸
            Camera.Size pictureSize = getBestSize(cameraWidth, cameraHeight, parameters.getSupportedPictureSizes());
            if (pictureSize != null)
                parameters.setPictureSize(pictureSize.width, pictureSize.height);

            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes.contains("continuous-picture")) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }

            camera.setParameters(parameters);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
