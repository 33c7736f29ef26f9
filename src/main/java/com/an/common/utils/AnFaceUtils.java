/*
 * Counts faces with android.media.FaceDetector. It can scan a ready Bitmap directly, or take a
 * camera frame given as encoded image bytes, decode it, draw it rotated into a new RGB_565 bitmap,
 * and scan that. The direction argument decides the rotation and whether width and height are
 * swapped.
 */
package com.an.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.FaceDetector;

/**
 *小安人脸操作工具类
 */
public class AnFaceUtils {

    /**
     * Caps both how many faces a detector reports and the length of each result array; it is
     * public and not final, so changing it affects later calls.
     */
    public static int MAX_NUM = 10;

    /**
     * 基本的验证是否有人脸...待扩展
     * @param bitmap
     * @return
     */
    public static int baseCheckFaceNum(Bitmap bitmap){
        // The detector's dimensions must match the bitmap it scans.
        FaceDetector faceDetector = new FaceDetector(bitmap.getWidth(),
                bitmap.getHeight(), MAX_NUM);
        FaceDetector.Face[] faces = new FaceDetector.Face[MAX_NUM];
        return faceDetector.findFaces(bitmap, faces);
    }

    /**
     * * 检查camera预览帧图片数据是否有人脸
     * @param _data 返回的数据
     * @param _direction 角度
     * @return 检查到的人脸数量（角度不同可能结果不同）
     */
    public static int checkCameraFaceNum(byte[] _data,int _direction){
        BitmapFactory.Options newOpts = new BitmapFactory.Options();

        //1、解析
        Bitmap bmp = BitmapFactory.decodeByteArray(_data, 0, _data.length, newOpts);
        //2、然后进行关于维度的调整和演算
        int bmpWidth=bmp.getWidth();
        int bmpHeight=bmp.getHeight();

        Matrix matrix = new Matrix();
        //3、判断并匹配角度
        FaceDetector faceDetector = null;
        Bitmap faceBitmap = null;

        // Only 0, 90, 180 and 270 are handled. Any other value leaves the detector and target
        // bitmap null, so the later findFaces call throws. Case 0 allows up to MAX_NUM faces,
        // while the other cases allow only one.
        switch (_direction){
            case 0:
                //竖屏
                faceDetector = new FaceDetector(bmpWidth, bmpHeight, MAX_NUM);

                matrix.postRotate(0,bmpWidth/2, bmpHeight /2);

                faceBitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.RGB_565);

                break;
            case 90:
                //横屏left
                faceDetector = new FaceDetector(bmpHeight, bmpWidth,1);
                 // Rotating about the centre keeps the image centred on the old frame, so the
                 // translate moves it into the swapped target. For a 640x480 frame the rotated
                 // extent is x 80..560, y -80..560; the shift of (-80, 80) maps it onto 0..480 by
                 // 0..640.
                 matrix.postRotate(-270,bmpWidth/2f, bmpHeight/2f);
                 matrix.postTranslate((bmpHeight - bmpWidth) / 2f, (bmpWidth - bmpHeight) / 2f);
                faceBitmap = Bitmap.createBitmap(bmpHeight, bmpWidth, Bitmap.Config.RGB_565);
                break;
            case 180:
                //竖屏
                faceDetector = new FaceDetector(bmpWidth, bmpHeight, 1);
                matrix.postRotate(-180,bmpWidth/2, bmpHeight /2);
                faceBitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.RGB_565);
                break;
            case 270:
                //横屏
                faceDetector = new FaceDetector(bmpHeight, bmpWidth,1);
                 matrix.postRotate(-90, bmpWidth/2f, bmpHeight/2f);
                 matrix.postTranslate((bmpHeight - bmpWidth) / 2f, (bmpWidth - bmpHeight) / 2f);
                faceBitmap = Bitmap.createBitmap(bmpHeight,bmpWidth, Bitmap.Config.RGB_565);
                break;
            default:
                break;
        }

        FaceDetector.Face[] faces = new FaceDetector.Face[MAX_NUM];
        Paint paint = new Paint();
        paint.setDither(true);
        Canvas canvas = new Canvas();
        canvas.setBitmap(faceBitmap);
        canvas.setMatrix(matrix);
        canvas.drawBitmap(bmp, 0, 0, paint);
        // Returns how many faces were found, never more than the detector's limit.
        int iFaceCount = faceDetector.findFaces(faceBitmap, faces);
        // Recycling frees both bitmaps' pixels, so neither may be used after this point.
        if (faceBitmap != null) {
            faceBitmap.recycle();
        }
        bmp.recycle();
        return iFaceCount;
    }


}
