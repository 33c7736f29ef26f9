/*
 * Draws a five-row wheel on top of PlusWheelView, which owns the data, selection, dragging and
 * snapping. This class only paints the rows and forwards the base class's dispatchSelect to its
 * listener. Text size and alpha shrink with a row's distance from the center, and a row at or
 * beyond half the content height is not drawn.
 */
package com.an.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 描述:滚轮选择控件（年、月、日、时、分）
 * 上下拖动或点击上下行切换选中项，选中项居中放大显示，松手后回调 onSelect。
 * setData 会复制传入的列表，所以 setSelected 的下标始终对应调用方列表的下标。
 */
public class PlusCalendarView extends PlusWheelView {

    /**
     * 选中回调，参数为选中项的文字
     */
    public interface onSelectListener {
        void onSelect(String text);
    }

    /** 可见行数 */
    public static final int VISIBLE_ITEMS = 5;
    public static final int COLOR_SELECTED = 0xFF333333;
    public static final int COLOR_NORMAL = 0xFF999999;
    public static final int DEFAULT_WIDTH_DP = 60;
    public static final int DEFAULT_ITEM_HEIGHT_DP = 36;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMaxTextSize;
    private float mMinTextSize;
    private onSelectListener mSelectListener;

    public PlusCalendarView(Context context) {
        this(context, null);
    }

    public PlusCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlusCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, VISIBLE_ITEMS, DEFAULT_WIDTH_DP, DEFAULT_ITEM_HEIGHT_DP);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected void dispatchSelect(String text) {
        if (mSelectListener != null) {
            mSelectListener.onSelect(text);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Sizes come from the row height set in the base onSizeChanged, so the super call must
        // come first: a 36 px row gives 19.8 px center text and 11.88 px smallest text.
        mMaxTextSize = mItemHeight * 0.55f;
        mMinTextSize = mMaxTextSize * 0.6f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before layout gives a row height or while the list is empty.
        if (mDataList.isEmpty() || mItemHeight <= 0) {
            return;
        }
        drawItem(canvas, mCurrentSelected, mMoveLen);
        // Goes one row past each half of the window (3 rows each side for 5 visible), so a row
        // sliding in during a drag is already painted; indices past either end of the list are
        // skipped.
        for (int i = 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            if (mCurrentSelected - i >= 0) {
                drawItem(canvas, mCurrentSelected - i, mMoveLen - i * mItemHeight);
            }
            if (mCurrentSelected + i < mDataList.size()) {
                drawItem(canvas, mCurrentSelected + i, mMoveLen + i * mItemHeight);
            }
        }
    }

    /**
     * 按离中心的距离缩小字号、降低透明度
     */
    private void drawItem(Canvas canvas, int index, float offset) {
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float half = contentHeight / 2f;
        // Parabolic falloff: with a 180 px content height (half 90), an offset of 45 px gives
        // scale 0.75, and an offset of 90 px or more gives 0, so that row is skipped.
        float scale = 1f - (offset / half) * (offset / half);
        if (scale <= 0f) {
            return;
        }
        mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
        // Only the row within half a row of the center gets the selected color.
        boolean center = Math.abs(offset) < mItemHeight / 2f;
        mPaint.setColor(center ? COLOR_SELECTED : COLOR_NORMAL);
        // Alpha runs from 255 at the center toward 80 at the edge; it is set after setColor
        // because setColor also replaces the alpha.
        mPaint.setAlpha((int) (80 + 175 * scale));
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Subtracting the midpoint of ascent and descent centers the glyphs on the row's center
        // line.
        float baseline = getPaddingTop() + half + offset - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(mDataList.get(index), x, baseline, mPaint);
    }
}
