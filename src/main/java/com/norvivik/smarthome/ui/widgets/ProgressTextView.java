/*
 * Draws a horizontal progress fill behind a text view's text. onMeasure records the measured size
 * and sets the corner radius to half the height. setPro or add then move the fill's right edge,
 * mRight. onDraw paints a rounded background, then the fill clipped to it, and finally the text.
 * Both shapes share one Paint whose color and transfer mode change during every draw.
 */
package com.norvivik.smarthome.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;

public class ProgressTextView extends AppCompatTextView {

    public boolean isFirst = true;
    public int mRight;

    public int mHeight;
    public float mWidth;

    public int mRadius;

    public Paint paint;
    public Path path;

    public ProgressTextView(@NonNull Context context) {
        this(context, null);
    }

    public ProgressTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        path = new Path();

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#" + "E7F2FF"));

    }

    public void add() {

        mRight++;

        postInvalidate();

        String msg = "mRight:" + mRight;

    }

    /**
     * saveLayer gives an offscreen layer, so SRC_IN keeps only the part of the square-cornered
     * progress rectangle that covers the rounded background. The fill's left end therefore follows
     * the rounded corner. restoreToCount composites the layer before super draws the text on top.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDraw(final Canvas canvas) {
        //这里主要是重绘背景
        final int count = canvas.saveLayer(0f, 0f, mWidth, mHeight, paint, Canvas.ALL_SAVE_FLAG);
        // The color is reset here because the previous draw left the paint set to the progress
        // color.
        paint.setColor(Color.parseColor("#" + "E7F2FF"));
        canvas.drawRoundRect(0, 0, mWidth, mHeight, mRadius, mRadius, paint);

        //这里主要是重绘进度的颜色
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        paint.setColor(Color.parseColor("#" + "268CFF"));
        canvas.drawRoundRect(0, 0, mRight, mHeight, 0, 0, paint);

        //重置画笔模式
        paint.setXfermode(null);
        //还原画布
        canvas.restoreToCount(count);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // Half the height makes the ends fully round, e.g. a height of 40 gives radius 20.
        mRadius = mHeight / 2;
        path.moveTo(mRadius, 0);
        path.lineTo(mWidth - mRadius, 0);
        path.quadTo(mWidth, mRadius, mWidth - mRadius, mHeight);
        path.lineTo(mRadius, mHeight);
        path.quadTo(0, mRadius, mRadius, 0);
        path.close();
    }

    /**
     * Clamps pro to 0..100, then scales it by a hundredth of the width. For example, width 300 and
     * pro 40 give unit 3 and mRight 120. Before the first measure mWidth is 0, so mRight stays 0.
     */
    public void setPro(int pro) {

        float unit = mWidth / 100;
        if (pro < 0) {
            pro = 0;
        }
        if (pro > 100) {
            pro = 100;
        }
        mRight = (int) (pro * unit);
        if (mRight > mWidth) {
            mRight = (int) mWidth;
        }
        postInvalidate();
    }

}
