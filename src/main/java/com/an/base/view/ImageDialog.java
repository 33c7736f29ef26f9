/*
 * Shows an image file in a dialog with a transparent window background, decoded at a reduced size
 * based on the screen. The constructor reads the screen size first. It then sets the layout, binds
 * the ImageView, decodes the file into it and finally attaches the click handler. That order
 * matters because setPic divides by the stored screen dimensions and writes into the bound view.
 * Tapping the image hides the dialog.
 */
package com.an.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbefen.ajjyplusaarmain.R;

public class ImageDialog extends Dialog {


    public ImageView image_dialog;
    public int screenWidth, screenHeight;

    public ImageDialog(@NonNull Context context, String imgPath) {
        super(context);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        //初始化控件和数据
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_image);
        // Only a tap on the image closes the dialog this way; outside touches are ignored, while
        // the back key still cancels by Dialog's default.
        setCanceledOnTouchOutside(false);
        //设置dialog对象
        initView();
        //设置值
        refreshView(imgPath);
        //设置事件
        initEvent();
    }

    private void initEvent() {
        image_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide() only makes the window invisible; the dialog object and its bitmap stay in
                // place, and show() can bring it back.
                hide();
            }
        });
    }

    private void initView() {
        image_dialog = findViewById(R.id.image_dialog);
    }

    private void refreshView(String imgPath) {
        setPic(imgPath);
    }


    private void setPic(String mCurrentPhotoPath) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        // Read only the image size first, without allocating the bitmap
        BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Whole-number ratio of image to screen, taking the smaller of the two axes. Example: a
        // 4000x3000 photo on a 1080x1920 screen gives min(3, 1) = 1. An image smaller than the
        // screen gives 0, which BitmapFactory treats like 1. It also rounds other values down to a
        // power of two, so 3 decodes as 2.
        int scaleFactor = Math.min(photoW / screenWidth, photoH / screenHeight);

        // The second pass decodes the pixels with the same options object, now carrying the sample
        // size.
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        image_dialog.setImageBitmap(bitmap);
    }

    public ImageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ImageDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public interface ClickSelectDialog {
        void clickCancel();

        void clickSure();
    }
}
