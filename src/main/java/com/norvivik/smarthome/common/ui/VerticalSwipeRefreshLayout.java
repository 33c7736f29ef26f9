/*
 * SwipeRefreshLayout that stops intercepting a gesture once it moves sideways past the touch slop,
 * leaving horizontal drags to child views. The decision is made per gesture: each down event
 * records the start x and resets it.
 */
package com.norvivik.smarthome.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局：横向滑动（如内部的横向列表）不触发刷新。
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float mPrevX;
    private boolean mDeclined;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = event.getX();
                mDeclined = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once declined, a gesture stays declined until the next ACTION_DOWN, even if it
                // later turns vertical. The distance is measured from the down x: with a 24 px
                // slop, a move 30 px sideways declines it.
                if (mDeclined || Math.abs(event.getX() - mPrevX) > mTouchSlop) {
                    mDeclined = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
