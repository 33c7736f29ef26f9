/*
 * Produces QR code bitmaps, captures views as bitmaps and saves bitmaps as PNG files with a
 * MediaStore entry. The constructor resizes the shared QR_WIDTH and QR_HEIGHT from a length in
 * centimetres, and createQRImage draws at that size. saveQrCodeImage takes a view snapshot on the
 * calling thread, then composes and writes it on a new thread through saveBitmapFile.
 * saveBitmapFile records the written path in saveFilePath for getPicFilePath to return, so the
 * path stays empty until that background write has created the file.
 */
package com.an.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class QRCodeHelperUtils {
    /**
     * Static and shared by all instances; each constructor call sets both to the same computed
     * size.
     */
    public static int QR_WIDTH = 300;
    public static int QR_HEIGHT = 300;
    public Context mContext;
    public String saveFilePath="";

    public QRCodeHelperUtils(Context context) {
        mContext = context;
        // Example: density 2.0 gives 0.3937008 × 1.8 × 2.0 × 160 ≈ 226.8, truncated to 226 pixels.
        QR_WIDTH = QR_HEIGHT = CM2px(1.8f);
    }

    /**
     * Converts centimetres to pixels through inches: cm × 0.3937 gives inches, and density × 160
     * gives the screen's nominal dots per inch.
     */
    public int CM2px(float cm) {
        final double inchPerCm = 0.3937008;


        final DisplayMetrics dm = mContext.getResources()
                .getDisplayMetrics();
        float density = dm.density;

        int dpi = 160;
        return (int) (inchPerCm * cm * density * dpi);
    }

    /*
     * 根据字符串生成二维码图片
     */
    public Bitmap createQRImage(String url) {
        try {
            // 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                // Null or empty input returns null rather than reaching the encoder.
                return null;
            }
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H keeps the code readable with the most damage, and margin 0 drops the quiet
            // zone so the code fills the bitmap.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 0);
            // 图像数据转换，使用了矩阵转换
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            // The matrix has the requested width and height, so it can be read pixel by pixel
            // below.
            BitMatrix bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE,
                    QR_WIDTH, QR_HEIGHT, hst);
            // Row-major layout: pixel (x, y) is at index y × width + x, so (3, 2) in a 226-wide
            // image is index 455.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = Color.BLACK;
                    } else {
                        // -1 is 0xFFFFFFFF, which is opaque white in ARGB.
                        pixels[y * QR_WIDTH + x] = -1;
                    }

                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding fails.
        return null;
    }

    /**
     * Returns the path recorded by the latest saveBitmapFile, or an empty string if no save has
     * created a file yet.
     */
    public String getPicFilePath(String fileTitle, Context context) {

        PlusMyLogUtils.ShowMsg("获取路径=="+saveFilePath);
        return saveFilePath;
    }

    public String getPicFileRoot() {
        // The public Pictures directory, with a trailing slash so a file name can be appended
        // directly.
        String file_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        file_path = file_path + "/";
        return file_path;
    }

    public Bitmap plusViewBitmap(Context context, final View screen) {
        // getDrawingCache returns null unless caching is enabled first.
        screen.setDrawingCacheEnabled(true);// 开启绘图缓存
        Bitmap mFullBitmap = screen.getDrawingCache();// 获取绘图缓存中的快照

        DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();

        int mScreenHeight = mDisplayMetrics.heightPixels;

        // The output is as tall as the screen: a taller view snapshot is cut off at the bottom,
        // and a shorter one leaves white space below it.
        int mImgHeight = mScreenHeight;
        int mImgWidth = mFullBitmap.getWidth();
        // 创建一个配置相同（带Alpha通道的32位）的Bitmap对象，高度为屏幕实际高度。
        // 用于保存全景截图
        Bitmap finalBitmap = Bitmap.createBitmap(mImgWidth, mImgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        // 设置Bitmap对象的背景色为白色
        canvas.drawARGB(255, 255, 255, 255);
        canvas.drawBitmap(mFullBitmap, 0, 0, null);

        // Done only after drawBitmap, because the cached snapshot belongs to the view and is
        // released here.
        screen.setDrawingCacheEnabled(false);// 释放绘图缓存资源
        return finalBitmap;
    }

    public void saveBitmapFile(Bitmap bitmap, String fileTitle, Context context) {
        try {
            // Cleared first so that a failed save leaves an empty path rather than the previous
            // one.
            saveFilePath="";

            //获取应用外部存储中存放照片的目录
            File picDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            // Uses the app-specific Pictures directory. It is null when external storage is
            // unavailable, and then nothing is saved.
            if(picDir != null && picDir.exists()){
                // createTempFile adds a unique part between fileTitle and .png, so repeated saves
                // never overwrite each other. fileTitle must be at least three characters long, or
                // it throws.
                File file = File.createTempFile(fileTitle, ".png", picDir);
                saveFilePath=file.getAbsolutePath();
                PlusMyLogUtils.ShowMsg("文件路径:" + file.getAbsolutePath());
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
                bos.close();

                FileInputStream fis = new FileInputStream(file);
                // On a freshly opened file stream, available gives the file's byte length, which
                // is used as the MediaStore SIZE.
                int size = fis.available();
                fis.close();
                // Uses mContext from the constructor, not the context parameter.
                ContentResolver contentResolver = mContext.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, fileTitle);
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.SIZE, size);
                // The inserted row holds the title, name and size, but no file path.
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //保存位图到相册
    public void saveQrCodeImage(final View view, final String fileTitle, final Context context) {
        view.setDrawingCacheEnabled(true);// 开启绘图缓存
        // Copied before the cache is released, so the background thread works on its own bitmap
        // rather than one the view owns.
        final Bitmap mFullBitmap = view.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);// 获取绘图缓存中的快照
        view.setDrawingCacheEnabled(false);// 释放绘图缓存资源

        // Compositing and file writing run off the calling thread. No callback reports completion,
        // so saveFilePath is set only once this thread reaches saveBitmapFile.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();

                int mScreenHeight = mDisplayMetrics.heightPixels;

                int mImgHeight = mScreenHeight;
                int mImgWidth = mFullBitmap.getWidth();


                // 创建一个配置相同（带Alpha通道的32位）的Bitmap对象，高度为屏幕实际高度。
                // 用于保存全景截图
                Bitmap finalBitmap = Bitmap.createBitmap(mImgWidth, mImgHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(finalBitmap);
                // 设置Bitmap对象的背景色为白色
                canvas.drawARGB(255, 255, 255, 255);
                canvas.drawBitmap(mFullBitmap, 0, 0, null);

                saveBitmapFile(finalBitmap, fileTitle, context);
            }
        }).start();

    }

    /**
     * 将View绘制为位图
     *
     * @param view
     * @return
     */
    public Bitmap toViewBitmap(View view) {
        // Needs a laid-out view with non-zero width and height, because createBitmap throws on
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 如果不设置canvas画布为白色，则生成透明
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + view.getMeasuredWidth(), (int) view.getY() + view.getMeasuredHeight());
        // No background is painted on this canvas, so transparent parts of the view stay
        // transparent.
        view.draw(canvas);
        return bitmap;
    }
}
