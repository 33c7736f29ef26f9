/*
 * Draws a vertical level bar, 18dp wide and centred, whose height is level tenths of the view
 * height. When open, it paints a gradient outer bar with a narrower gradient inner bar on top.
 * When closed, it paints one solid bar in the attribute colour. setLevel and setOpen store the
 * value and call invalidate, and the next onDraw reads the fields directly.
 */
package com.norvivik.smarthome.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.ScreeUtils;

public class ElectricStatsView extends View {

    /**
     * Gradient stops for the outer bar in the open state; the first is in #AARRGGBB form and so
     * carries an alpha byte.
     */
    public int[] bgColors = new int[]{
        Color.parseColor("#80B7E9FF"),
        Color.parseColor("#87B0FF")
    };

    /**
     * Stops for the inner bar's gradient; with null positions they are spread evenly from the bar
     * top to its bottom.
     */
    public int[] SECTION_COLORS = new int[]{
            Color.parseColor("#B7E9FF"),
            Color.parseColor("#87B0FF"),
            Color.parseColor("#268CFF")
    };

    public boolean isOpen;
    /**
     * init overwrites this with the electricLevel attribute, which defaults to 0, so an inflated
     * view without that attribute starts with an empty bar.
     */
    public int level = 1;
    public int bgColor;
    public int cornerRadius = 8;
    public Paint mPaint;
    public Paint bgPaint;
    public RectF mRectF;
    public RectF bgRectF;

    public LinearGradient openBgShader;
    public LinearGradient openInnerShader;

    public ElectricStatsView(Context context) {
        this(context, null);
    }

    public ElectricStatsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElectricStatsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        bgPaint = new Paint();
        mRectF = new RectF();
        bgRectF = new RectF();
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElectricStatsView);
        isOpen = typedArray.getBoolean(R.styleable.ElectricStatsView_electricOpen,false);
        level = typedArray.getInt(R.styleable.ElectricStatsView_electricLevel,0);
        // getDimension returns pixels, and the default of 8 is taken as pixels too.
        cornerRadius = (int) typedArray.getDimension(R.styleable.ElectricStatsView_electricRadius,8);
        bgColor = typedArray.getColor(R.styleable.ElectricStatsView_electricBgColor,Color.RED);
        typedArray.recycle();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(bgColor);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
    }

    public int getLevel() {
        return level;
    }

    public boolean isOpen() {
        return isOpen;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Logger.d("Logger","ElectricStatsView_log:onDraw: w=" + getWidth()+",h="+getHeight());
        // Centres an 18dp-wide bar: if 18dp converts to 36px in a 100px view, padding is 32 and
        // the bar spans x 32 to 68.
        int padding = (getWidth() - ScreeUtils.dpToPx(18))/ 2;
        // Integer division makes ten equal steps, so any remainder stays unfilled; with height 105
        // each step is 10 and level 10 puts the top at 5.
        int level_height = getHeight() / 10;
        if(isOpen){
            bgRectF.left = padding;
            bgRectF.top = getHeight() - level_height * level;
            bgRectF.right = getWidth() - padding;
            bgRectF.bottom = getHeight();
            // Both gradients run vertically from the bar top to the view bottom, so the full
            // colour range always covers only the filled part. They are rebuilt on every draw
            // because that top depends on level and size.
            openBgShader = new LinearGradient(getWidth()/2,
                    bgRectF.top,
                    getWidth()/2,
                    getHeight(),
                    bgColors,
                    null,
                    Shader.TileMode.MIRROR);
            openInnerShader = new LinearGradient(getWidth()/2,
                    bgRectF.top,
                    getWidth()/2,
                    getHeight(),
                    SECTION_COLORS,
                    null,
                    Shader.TileMode.MIRROR);
            bgPaint.setShader(openBgShader);
            canvas.drawRoundRect(bgRectF,cornerRadius,cornerRadius,bgPaint);

            // Insets the inner bar 12px on each side, so the outer gradient shows as a border on
            // the left and right.
            mRectF.left = padding + 12;
            mRectF.top = getHeight() - level_height * level;
            mRectF.right = getWidth() - padding - 12;
            mRectF.bottom = getHeight();
            mPaint.setShader(openInnerShader);
            canvas.drawRoundRect(mRectF,cornerRadius,cornerRadius,mPaint);
        }else{
            // Clears the gradient that an earlier open-state draw left on mPaint; without this the
            // closed bar would keep that gradient instead of showing bgColor.
            mPaint.setShader(null);
            mRectF.left = padding;
            mRectF.top = getHeight() - level_height * level;
            mRectF.right = getWidth() - padding;
            mRectF.bottom = getHeight();
            canvas.drawRoundRect(mRectF,cornerRadius,cornerRadius,mPaint);
        }
    }

    public void setLevel(int level) {
        // Values above 10 are capped at 10; lower values are stored unchanged.
        this.level = level > 10 ? 10 : level;
        invalidate();
    }

    public void setOpen(boolean open) {
        isOpen = open;
        invalidate();
    }
}
