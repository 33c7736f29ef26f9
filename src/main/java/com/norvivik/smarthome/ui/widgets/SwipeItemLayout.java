/*
 * Lays the first child over the full width and parks the second child just past the right edge. It
 * reveals the second child by scrolling this view's content horizontally between 0 and the menu's
 * measured width. onInterceptTouchEvent watches for a horizontal move past the touch slop and
 * takes over the gesture. onTouchEvent then follows the finger and, on release, picks open or
 * closed by the half-width rule and animates there. mIsOpen records the target state, and onLayout
 * reapplies the matching offset after each layout.
 */
package com.norvivik.smarthome.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row with a hidden menu: the first child is the row, the second the menu laid out to its
 * right. Swiping left reveals the menu; past half its width the row snaps open, otherwise it
 * snaps back.
 */
public class SwipeItemLayout extends ViewGroup {

    public View mContentView;
    public View mMenuView;
    /**
     * Target state, set at the start of an animation rather than when it ends;
     * TouchableRecyclerView reads it through isOpen.
     */
    public boolean mIsOpen;
    public float mDownX;
    public float mLastX;
    /**
     * True once a move has passed the slop. From then on onInterceptTouchEvent returns true, and
     * the children stop getting the gesture.
     */
    public boolean mDragging;
    public final int mTouchSlop;
    public ValueAnimator mAnimator;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = getChildAt(0);
        // The menu is optional; without it menuWidth is 0 and a drag never starts.
        mMenuView = getChildCount() > 1 ? getChildAt(1) : null;
    }

    public int menuWidth() {
        return mMenuView == null ? 0 : mMenuView.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mContentView == null) {
            // Covers views built in code, where inflation does not call onFinishInflate. The
            // children must already be added by the first measure.
            onFinishInflate();
        }
        measureChild(mContentView, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(mContentView.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(mContentView.getMeasuredHeight(), heightMeasureSpec);
        // Re-measures the row at exactly the resolved size so it fills this view even if it asked
        // for less.
        mContentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        if (mMenuView != null) {
            // The menu may be at most as wide as the row, and it always takes the row's height.
            measureChild(mMenuView, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        mContentView.layout(0, 0, width, mContentView.getMeasuredHeight());
        if (mMenuView != null) {
            // The menu starts at x = width, outside the visible area until the content scrolls
            // left.
            mMenuView.layout(width, 0, width + mMenuView.getMeasuredWidth(), mMenuView.getMeasuredHeight());
        }
        // Resyncs the scroll with mIsOpen after each layout, using the freshly measured menu
        // width.
        scrollTo(mIsOpen ? menuWidth() : 0, 0);
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    public void open() {
        // open and close jump without animation and stop any running animation, so it cannot
        // overwrite the new offset.
        cancelAnim();
        mIsOpen = true;
        scrollTo(menuWidth(), 0);
    }

    public void close() {
        cancelAnim();
        mIsOpen = false;
        scrollTo(0, 0);
    }

    public void openWithAnim() {
        mIsOpen = true;
        animateTo(menuWidth());
    }

    public void closeWithAnim() {
        mIsOpen = false;
        animateTo(0);
    }

    public void cancelAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    public void animateTo(int x) {
        cancelAnim();
        // Starts from the current offset, so a half-dragged row finishes from where the finger
        // left it; each frame sets the scroll, over 200 ms in total.
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        mAnimator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance from the down point counts, and only when a menu
                // exists. Asking the parent not to intercept keeps the list from taking over the
                // gesture mid-swipe.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop && mMenuView != null) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down reaching here means no child consumed it, so the layout claims the
                // gesture to receive the moves.
                mDownX = mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the offset. With last x 300, new x 280 and scroll
                // 40, the result is 60, then clamped to 0..menuWidth.
                int x = getScrollX() + (int) (mLastX - event.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // With a 160 px menu, an offset of 81 opens and 80 closes, because 160 / 2 is 80
                // and the test is strict.
                if (getScrollX() > menuWidth() / 2) {
                    openWithAnim();
                } else {
                    closeWithAnim();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
