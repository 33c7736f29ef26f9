/*
 * Draws a three-row number wheel on top of PlusWheelView, which handles the data, dragging, taps
 * and snapping. This class paints two divider lines around the center row and the row texts, and
 * forwards the base class's dispatchSelect to its listener.
 */
package com.an.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 描述:数字选择控件（呼叫电梯选择楼层）
 * 竖直排列三行，中间一行为选中项，上下有分隔线；上下拖动或点击其他行切换，松手后回调 onSelect。
 * setData 会复制传入的列表，setSelected 的下标对应调用方列表的下标。
 */
public class PlusNumberSelectView extends PlusWheelView {

    /**
     * 选中回调，参数为选中项的文字
     */
    public interface onSelectListener {
        void onSelect(String text);
    }

    /** 可见行数 */
    public static final int VISIBLE_ITEMS = 3;
    public static final int COLOR_SELECTED = 0xFF2D8CF0;
    public static final int COLOR_NORMAL = 0xFF999999;
    public static final int COLOR_LINE = 0xFFDDDDDD;
    public static final int DEFAULT_WIDTH_DP = 80;
    public static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onSelectListener mSelectListener;

    public PlusNumberSelectView(Context context) {
        this(context, null);
    }

    public PlusNumberSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlusNumberSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, VISIBLE_ITEMS, DEFAULT_WIDTH_DP, DEFAULT_ITEM_HEIGHT_DP);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(COLOR_LINE);
        // The divider is half a dp but never thinner than 1 px: at density 3 it is 1.5 px, at
        // density 1 it is 1 px.
        mLinePaint.setStrokeWidth(Math.max(1f, dp(1) / 2f));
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout there is no row height, so nothing is drawn.
        if (mItemHeight <= 0) {
            return;
        }
        float centerY = centerY();
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // 选中行上下的分隔线
        canvas.drawLine(left, centerY - mItemHeight / 2f, right, centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(left, centerY + mItemHeight / 2f, right, centerY + mItemHeight / 2f, mLinePaint);
        // The dividers are drawn even for an empty list; only the texts need data.
        if (mDataList.isEmpty()) {
            return;
        }
        float x = left + (right - left) / 2f;
        // Runs from -2 to 2, one row past each visible edge, so a row dragged into view is already
        // painted; indices outside the list are skipped.
        for (int i = -(VISIBLE_ITEMS / 2 + 1); i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = mCurrentSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float offset = mMoveLen + i * mItemHeight;
            // The row within half a row of the center is drawn larger and in the selected color: a
            // 40 px row gives 22 px text there and 16 px text elsewhere.
            boolean center = Math.abs(offset) < mItemHeight / 2f;
            mTextPaint.setColor(center ? COLOR_SELECTED : COLOR_NORMAL);
            mTextPaint.setTextSize(mItemHeight * (center ? 0.55f : 0.4f));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Subtracting the midpoint of ascent and descent centers the glyphs on the row's
            // center line.
            float baseline = centerY + offset - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mDataList.get(index), x, baseline, mTextPaint);
        }
    }
}
