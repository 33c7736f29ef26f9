/*
 * Clips the image drawing to a circle centered in the padded content area, with a radius of half
 * the shorter side.
 */
package com.an.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形ImageView:按控件内容区内切圆裁剪显示图片(头像、人脸照片)
 */
public class PlusCircleImageView extends AppCompatImageView {

    /**
     * Reused for every draw and rebuilt each time, so size or padding changes take effect.
     */
    public final Path clipPath = new Path();

    public PlusCircleImageView(Context context) {
        super(context);
    }

    public PlusCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlusCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no content area there is nothing to clip, so the image draws normally.
        if (width <= 0 || height <= 0) {
            super.onDraw(canvas);
            return;
        }
        // For 100 by 60 px of content the radius is 30, so the sides of a wide image are cut off.
        float radius = Math.min(width, height) / 2f;
        clipPath.reset();
        clipPath.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, Path.Direction.CW);
        // Save and restore keep the clip from affecting later drawing on the same canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
