/*
 * Holds the item list, the selected index and the drag offset mMoveLen, and turns touches into
 * selection changes that subclasses draw. A drag moves mMoveLen, and each time the offset passes
 * half a row the index steps by one and the offset shifts back by a row. A tap selects the touched
 * row. On release or cancel a 150 ms animation brings the offset back to zero, and only a release
 * reports the chosen text to dispatchSelect.
 */
package com.an.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:滚轮控件的公共部分（PlusCalendarView、PlusNumberSelectView）
 * 负责数据、测量、上下拖动或点击切换选中项、回弹动画；子类只负责绘制和选中回调。
 * setData 会复制传入的列表，所以 setSelected 的下标始终对应调用方列表的下标。
 */
public abstract class PlusWheelView extends View {

    /**
     * A private copy of the caller's list, so later changes to the caller's list are not shown
     * until setData runs again.
     */
    protected final List<String> mDataList = new ArrayList<>();
    /**
     * Index of the row drawn at the center; it stays 0 for an empty list.
     */
    protected int mCurrentSelected = 0;
    /**
     * Row height in px, set in onSizeChanged; it is 0 before layout, and both touch handling and
     * the subclasses' drawing treat that as not ready.
     */
    protected float mItemHeight;
    /** 选中项偏离中心的距离，向下为正 */
    protected float mMoveLen = 0;
    /**
     * Y of the previous move event, so each move adds only its own delta.
     */
    private float mLastY;
    /**
     * Y at touch down, compared with the touch slop to tell a drag from a tap.
     */
    private float mDownY;
    private boolean mDragged;
    private final int mTouchSlop;
    /**
     * The running snap animation, if any; it is cancelled before a touch, data or selection change
     * so it cannot overwrite mMoveLen.
     */
    private ValueAnimator mAnimator;
    /** 可见行数 */
    private final int mVisibleItems;
    private final int mDefaultWidthDp;
    private final int mDefaultItemHeightDp;

    protected PlusWheelView(Context context, AttributeSet attrs, int defStyleAttr,
                            int visibleItems, int defaultWidthDp, int defaultItemHeightDp) {
        super(context, attrs, defStyleAttr);
        mVisibleItems = visibleItems;
        mDefaultWidthDp = defaultWidthDp;
        mDefaultItemHeightDp = defaultItemHeightDp;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /**
     * 选中项的文字交给子类的 onSelectListener
     */
    protected abstract void dispatchSelect(String text);

    /**
     * 设置数据，选中第一项（不回调 onSelect）
     */
    public void setData(List<String> datas) {
        // Stops a running snap so its next frame cannot move the new list.
        stopAnimator();
        mDataList.clear();
        if (datas != null) {
            mDataList.addAll(datas);
        }
        // Selection resets to the first item even for an empty list, and no select callback fires.
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * 选中指定下标（不回调 onSelect），超出范围时忽略
     */
    public void setSelected(int selected) {
        // An out-of-range index, including any index on an empty list, leaves the selection
        // unchanged.
        if (selected < 0 || selected >= mDataList.size()) {
            return;
        }
        stopAnimator();
        mCurrentSelected = selected;
        mMoveLen = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is the default width and the default row height times the row count,
        // plus padding, and resolveSize applies the parent's limits: 5 rows of 36 dp at density 2
        // ask for 360 px plus padding.
        int width = dp(mDefaultWidthDp) + getPaddingLeft() + getPaddingRight();
        int height = dp(mDefaultItemHeightDp) * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The padded content height is split evenly over the rows: a 300 px view with no padding
        // and 3 rows gives 100 px rows.
        mItemHeight = (float) (h - getPaddingTop() - getPaddingBottom()) / mVisibleItems;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, when disabled or before layout, the event goes to the default View
        // handling.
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
                    // Keeps the parent from taking the gesture, so vertical drags inside a
                    // scrolling parent stay with this wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Moves within the touch slop are ignored so a tap is not read as a drag; once
                // set, the flag stays until the next down.
                if (!mDragged && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragged = true;
                }
                if (mDragged) {
                    // Adds only the delta since the last event, then settleIndex keeps the offset
                    // within half a row of the selected item.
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
                    // Clamped to the list, so a tap past the last item selects the last item.
                    int target = Math.max(0, Math.min(mDataList.size() - 1, mCurrentSelected + row));
                    // The offset moves by the rows jumped, so the tapped row stays where it was
                    // drawn and then snaps to the center instead of jumping.
                    mMoveLen += (target - mCurrentSelected) * mItemHeight;
                    mCurrentSelected = target;
                    // A tap without a drag counts as a click, so any click listener runs.
                    performClick();
                }
                // Both a drag and a tap report the centered text on release; a cancel can move the
                // selection but reports nothing.
                performSelect();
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

    /**
     * Vertical middle of the padded content area, around which the subclasses draw the selected
     * row.
     */
    protected float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    /**
     * 偏移超过半行时切换到相邻项，两端不越界
     */
    private void settleIndex() {
        // Example: with 100 px rows and a 230 px downward offset, the index drops by two and the
        // offset becomes 30 px.
        float half = mItemHeight / 2f;
        while (mMoveLen > half && mCurrentSelected > 0) {
            mCurrentSelected--;
            mMoveLen -= mItemHeight;
        }
        while (mMoveLen < -half && mCurrentSelected < mDataList.size() - 1) {
            mCurrentSelected++;
            mMoveLen += mItemHeight;
        }
        // At either end of the list the loops stop, and the offset is capped at half a row so the
        // first or last item cannot be dragged further out.
        if (mMoveLen > half) {
            mMoveLen = half;
        } else if (mMoveLen < -half) {
            mMoveLen = -half;
        }
    }

    private void performSelect() {
        // Guards against an index with no item, as in an empty list.
        if (mCurrentSelected < mDataList.size()) {
            dispatchSelect(mDataList.get(mCurrentSelected));
        }
    }

    /**
     * 回弹到选中项居中
     */
    private void startSnap() {
        stopAnimator();
        // Already centered: only redraw, no animation.
        if (mMoveLen == 0) {
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mMoveLen, 0f);
        mAnimator.setDuration(150);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes mMoveLen and redraws until the animation ends or stopAnimator
                // cancels it.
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
        // Stops the animation on detach and recenters the current item, so a reattached view shows
        // no half-finished offset.
        stopAnimator();
        mMoveLen = 0;
        super.onDetachedFromWindow();
    }

    /**
     * Converts dp to px, cutting off any fraction: 36 dp at density 1.5 gives 54 px.
     */
    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
