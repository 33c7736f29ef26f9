/*
 * A custom view that draws a filled blue circle of radius 100 px, centred from the screen's pixel
 * size rather than from the view's own bounds. It logs every draw, layout and measure pass. The
 * XML constructor reads the width_size and height_size attributes of the test styleable into
 * mWidthPixels and mHeightPixels, with 180 as the default.
 */
package com.an.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.utils.PlusMyLogUtils;

public class PaintView extends View {

    public Context mContext;

    public int mWidthPixels = 100;
    public int mHeightPixels = 100;
    public int mRadius = 80;


    public PaintView(Context context, int widthPixels, int heightPixels, int radius) {
        super(context);
    }

    public PaintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        PlusMyLogUtils.ShowMsg("重绘。。。");
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.test);

        // getLayoutDimension also accepts match_parent and wrap_content, returning their negative
        // constants (-1 and -2) instead of a pixel size.
        mWidthPixels = attributes.getLayoutDimension(R.styleable.test_width_size, 180);
        mHeightPixels = attributes.getLayoutDimension(R.styleable.test_height_size, 180);

        // recycle returns the TypedArray to a shared pool, so it must not be read after this.
        attributes.recycle();
    }

    public PaintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        PlusMyLogUtils.ShowMsg("进行绘画");
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // The centre is taken from the screen, and it is measured in the view's own canvas
        // coordinates. On a 1080x1920 screen it is (540, 960) whatever the view's size or
        // position.
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        canvas.drawCircle(width / 2, height / 2, 100, paint);
    }


    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        PlusMyLogUtils.ShowMsg("绘画位置");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        PlusMyLogUtils.ShowMsg("绘画大小");
        // This replaces the size super just set. getDefaultSize uses the spec's size for both
        // AT_MOST and EXACTLY, so wrap_content fills the space offered. Only UNSPECIFIED falls
        // back to the suggested minimum.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }


}
