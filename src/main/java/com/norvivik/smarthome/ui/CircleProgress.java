/*
 * Draws a circular progress indicator: a background ring, a progress arc over it from the top, a
 * centred whole-number percentage, and a caption below it. The constructor copies styled
 * attributes into the public colour and size fields, and init() creates the paints that onDraw
 * configures on every frame. setProgressWithAnimation runs a linear ValueAnimator from 0 to the
 * target, writing each value into tempProgress and invalidating so that onDraw shows the
 * intermediate value. curProgress holds the target, tempProgress holds what is drawn, and
 * completeMeasure and stopProgress cancel the running animation.
 */
package com.norvivik.smarthome.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;

public class CircleProgress extends View {

    public Paint mPaint;
    public Paint ringPaint;
    public Paint textPaint;
    public Paint pointPaint;
    public Paint ringProgressPaint;
    /**
     * Denominator for both the printed percentage and the arc sweep, so with the default of 100
     * progress values read directly as percentages.
     */
    public int maxProgress = 100;
    public int curProgress;
    /**
     * The value actually drawn; animator callbacks overwrite it, so it trails curProgress until
     * the animation ends or completeMeasure sets both.
     */
    public float tempProgress = 0f;
    /**
     * Created only by setProgressWithAnimation and null until then.
     */
    public ValueAnimator animator;

    public int ring_color;//颜色
    public int text_progress_color;//进度条数字颜色
    public int text_color;//文字字体颜色
    public int ring_progress_color;//进度条颜色
    public float ringSize;//环宽
    public float dotSize;
    public int dot_color;
    public float textProgressSize;//百分比字体大小
    public int percent_color;

    public float texSize;//字体大小
    public float texMarginSize;
    public String showText;//中间文字

    public int background_color;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);//读取自定义属性
        // getIndexCount and getIndex visit only attributes actually set in the layout or style, so
        // fields for absent attributes keep Java's default of 0 rather than the fallbacks passed
        // to getColor and getDimension.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgress, defStyleAttr, 0);
        int attributeCount = typedArray.getIndexCount();//获得属性个数
        for (int i = 0; i < attributeCount; i++) {
            int attr = typedArray.getIndex(i); //获得属性Id
            int nullColor = -0x1000000;
            if (attr == R.styleable.CircleProgress_ringColor) {
                ring_color = typedArray.getColor(attr, nullColor);
            } else if (attr == R.styleable.CircleProgress_ringSize) {
                ringSize = typedArray.getDimension(attr, 13);
            } else if (attr == R.styleable.CircleProgress_ringprogressColor) {
                ring_progress_color = typedArray.getColor(attr, -1);
            } else if (attr == R.styleable.CircleProgress_dotColor) {
                dot_color = typedArray.getColor(attr, -1);
            } else if (attr == R.styleable.CircleProgress_dotSize) {
                dotSize = typedArray.getDimension(attr, 32);
            } else if (attr == R.styleable.CircleProgress_textProgressColor) {
                text_progress_color = typedArray.getColor(attr, nullColor);
            } else if (attr == R.styleable.CircleProgress_textProgressSize) {
                textProgressSize = typedArray.getDimension(attr, 32);
            } else if (attr == R.styleable.CircleProgress_textPercentColor) {
                percent_color = typedArray.getColor(attr, nullColor);
            } else if (attr == R.styleable.CircleProgress_showProgressText) {
                showText = typedArray.getString(attr);
            } else if (attr == R.styleable.CircleProgress_texColor) {
                text_color = typedArray.getColor(attr, nullColor);
            } else if (attr == R.styleable.CircleProgress_texSize) {
                texSize = typedArray.getDimension(attr, 17);
            } else if (attr == R.styleable.CircleProgress_texMarginSize) {
                texMarginSize = typedArray.getDimension(attr, 9);
            }

        }
        // Returns the TypedArray to the system pool, so every read must happen before this line.
        typedArray.recycle();//回收
        init();
    }

    private void init() {
        //设置画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringProgressPaint = new Paint();
        ringProgressPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
    }

    //完成下降动画
    public void completeMeasure(int measure_num) {
        animator.cancel();
        this.curProgress = measure_num;
        tempProgress = measure_num;
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Layout uses only the width: the centre is at (width/2, width/2) and the radius is inset
        // by two ring widths, e.g. width 300 and ringSize 13 give centre 150 and radius 124.
        int vWidth = getWidth();// 控件宽度
        int sideSize = vWidth / 2;
        int radius = (int) (vWidth / 2 - 2 * ringSize);


        //绘制环
        mPaint.setColor(ring_color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(ringSize);
        mPaint.setAntiAlias(true);
        canvas.drawCircle(sideSize, sideSize, radius, mPaint);
        /**
         * 绘制进度条数字
         */
        textPaint.setStrokeWidth(0);
        textPaint.setColor(text_progress_color);

        textPaint.setTextSize(textProgressSize);
        textPaint.setTypeface(Typeface.MONOSPACE);

        // Truncates toward zero, e.g. tempProgress 37 of max 80 gives 46.25, which prints as 46.
        int percent = (int) ((tempProgress / (float) maxProgress) * 100);

        // A zero percentage prints as "00" rather than "0".
        String temp = "00";
        if (percent != 0) {
            temp = percent + "";
        }
        float textMeasureWidth = textPaint.measureText(temp);
        textPaint.setTextSize(textProgressSize);
        // Centres the number by subtracting half its measured width; the baseline sits
        // textProgressSize/6 below centre to lower the glyphs toward the visual middle.
        canvas.drawText(temp, sideSize - textMeasureWidth / 2, sideSize + textProgressSize / 6, textPaint);
        /**
         * 绘制百分号
         */
        textPaint.setStrokeWidth(3);
        textPaint.setTextSize(textProgressSize / 3);
        canvas.drawText("", sideSize + textMeasureWidth / 2, sideSize + textProgressSize / 8, textPaint);
        /**
         * 画中间文字
         */
        textPaint.setColor(text_color);
        textPaint.setTextSize(texSize);
        // A missing caption becomes an empty string, so drawText never receives null.
        String caption = showText != null ? showText : "";
        // The caption's position comes from the percentage text size, not its own width: its left
        // edge is textProgressSize/2 + 20 left of centre, and its baseline is textProgressSize/3 +
        // texMarginSize below centre.
        canvas.drawText(caption, sideSize - (textProgressSize / 2) - 20, sideSize + (textProgressSize / 3) + texMarginSize, textPaint);
        //画圆弧
        ringProgressPaint.setStyle(Paint.Style.STROKE);
        //设置环宽
        ringProgressPaint.setStrokeWidth(ringSize);
        ringProgressPaint.setColor(ring_progress_color);
        // Uses the same circle as the background ring so the arc lies on top of it; the arc starts
        // at 270 degrees (top) and sweeps clockwise 360 * tempProgress / maxProgress, e.g. 25 of
        // 100 gives 90 degrees.
        RectF oval = new RectF(sideSize - radius, sideSize - radius, sideSize + radius, sideSize
                + radius);
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, canvas.getWidth() / 2, canvas.getHeight() / 2);
        //開始繪制
        canvas.drawArc(oval, 270, 360 * tempProgress / maxProgress, false, ringProgressPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;
        // EXACTLY keeps the given size; AT_MOST or UNSPECIFIED takes half the offered width and
        // three quarters of the offered height, e.g. an AT_MOST width of 1080 becomes 540.
        if (wSpecMode == MeasureSpec.EXACTLY) {
            width = wSpecSize;
        } else {
            width = wSpecSize * 1 / 2;
        }
        if (hSpecMode == MeasureSpec.EXACTLY) {
            height = hSpecSize;
        } else {
            height = hSpecSize * 3 / 4;
        }
        // onDraw sizes everything from the width, so a measured height smaller than the width cuts
        // off the bottom of the ring.
        setMeasuredDimension(width, height);
    }

    /**
     * Rejects only negative values; it does not redraw or adjust curProgress or tempProgress.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("maxProgress not less than 0");
        }
        this.maxProgress = max;
    }

    /**
     * 以动画方式从0走到指定进度
     *
     * @param progress 目标进度
     * @param duration 动画时长（秒）
     */
    public void setProgressWithAnimation(int progress, int duration) {
        // The target is stored at once, but the animation always restarts from 0, whatever value
        // is currently drawn.
        this.curProgress = progress;
        // Cancels the previous animator so that two animators never write tempProgress at the same
        // time.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(0, progress);

        // The duration parameter is in seconds, e.g. 3 becomes 3000 ms.
        animator.setDuration(duration * 1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields Integer values, which are unboxed and stored in the float field
                // before a redraw is requested.
                tempProgress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Freezes the arc at the current tempProgress; curProgress keeps the target that was last set.
     */
    public void stopProgress() {
        if (animator != null) {
            animator.cancel();
        }
        invalidate();
    }
}
