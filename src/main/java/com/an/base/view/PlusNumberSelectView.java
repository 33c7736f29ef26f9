package com.an.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:数字选择控件（呼叫电梯选择楼层）
 * 竖直排列三行，中间一行为选中项，上下有分隔线；上下拖动或点击其他行切换，松手后回调 onSelect。
 * setData 会复制传入的列表，setSelected 的下标对应调用方列表的下标。
 */
public class PlusNumberSelectView extends View {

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

    private final List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected = 0;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mItemHeight;
    /** 选中项偏离中心的距离，向下为正 */
    private float mMoveLen = 0;
    private float mLastY;
    private float mDownY;
    private boolean mDragged;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;
    private onSelectListener mSelectListener;

    public PlusNumberSelectView(Context context) {
        this(context, null);
    }

    public PlusNumberSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlusNumberSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(COLOR_LINE);
        mLinePaint.setStrokeWidth(Math.max(1f, dp(1) / 2f));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /**
     * 设置数据，选中第一项（不回调 onSelect）
     */
    public void setData(List<String> datas) {
        stopAnimator();
        mDataList.clear();
        if (datas != null) {
            mDataList.addAll(datas);
        }
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * 选中指定下标（不回调 onSelect），超出范围时忽略
     */
    public void setSelected(int selected) {
        if (selected < 0 || selected >= mDataList.size()) {
            return;
        }
        stopAnimator();
        mCurrentSelected = selected;
        mMoveLen = 0;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = dp(DEFAULT_WIDTH_DP) + getPaddingLeft() + getPaddingRight();
        int height = dp(DEFAULT_ITEM_HEIGHT_DP) * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemHeight = (float) (h - getPaddingTop() - getPaddingBottom()) / VISIBLE_ITEMS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItemHeight <= 0) {
            return;
        }
        float centerY = centerY();
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // 选中行上下的分隔线
        canvas.drawLine(left, centerY - mItemHeight / 2f, right, centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(left, centerY + mItemHeight / 2f, right, centerY + mItemHeight / 2f, mLinePaint);
        if (mDataList.isEmpty()) {
            return;
        }
        float x = left + (right - left) / 2f;
        for (int i = -(VISIBLE_ITEMS / 2 + 1); i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = mCurrentSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float offset = mMoveLen + i * mItemHeight;
            boolean center = Math.abs(offset) < mItemHeight / 2f;
            mTextPaint.setColor(center ? COLOR_SELECTED : COLOR_NORMAL);
            mTextPaint.setTextSize(mItemHeight * (center ? 0.55f : 0.4f));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baseline = centerY + offset - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mDataList.get(index), x, baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty() || !isEnabled() || mItemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimator();
                mDownY = event.getY();
                mLastY = mDownY;
                mDragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!mDragged && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragged = true;
                }
                if (mDragged) {
                    mMoveLen += y - mLastY;
                    settleIndex();
                    invalidate();
                }
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (mDragged) {
                    settleIndex();
                } else {
                    // 点击：选中被点的那一行
                    int row = Math.round((event.getY() - centerY() - mMoveLen) / mItemHeight);
                    int target = Math.max(0, Math.min(mDataList.size() - 1, mCurrentSelected + row));
                    mMoveLen += (target - mCurrentSelected) * mItemHeight;
                    mCurrentSelected = target;
                    performClick();
                }
                if (mSelectListener != null) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                startSnap();
                break;
            case MotionEvent.ACTION_CANCEL:
                settleIndex();
                startSnap();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    /**
     * 偏移超过半行时切换到相邻项，两端不越界
     */
    private void settleIndex() {
        float half = mItemHeight / 2f;
        while (mMoveLen > half && mCurrentSelected > 0) {
            mCurrentSelected--;
            mMoveLen -= mItemHeight;
        }
        while (mMoveLen < -half && mCurrentSelected < mDataList.size() - 1) {
            mCurrentSelected++;
            mMoveLen += mItemHeight;
        }
        if (mMoveLen > half) {
            mMoveLen = half;
        } else if (mMoveLen < -half) {
            mMoveLen = -half;
        }
    }

    /**
     * 回弹到选中项居中
     */
    private void startSnap() {
        stopAnimator();
        if (mMoveLen == 0) {
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mMoveLen, 0f);
        mAnimator.setDuration(150);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mMoveLen = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    private void stopAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimator();
        mMoveLen = 0;
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
