/*
 * Before the list handles a new gesture, it searches its whole child tree for a SwipeItemLayout
 * whose isOpen is true. It then checks whether the finger landed inside that row's on-screen
 * rectangle. A down outside it animates the row closed and is intercepted, so the rows never see
 * it. Touches inside, and all other events, go through the normal RecyclerView interception.
 */
package com.norvivik.smarthome.ui.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for rows with swipe menus: a touch that starts outside an opened SwipeItemLayout
 * closes it first (and is not passed on), so only one row menu is open at a time.
 */
public class TouchableRecyclerView extends RecyclerView {

    public TouchableRecyclerView(Context context) {
        super(context);
    }

    public TouchableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Depth-first search that returns the first open row in child order.
            SwipeItemLayout opened = findOpened(this);
            if (opened != null) {
                Rect rect = new Rect();
                opened.getGlobalVisibleRect(rect);
                // Both the visible rect and the raw coordinates are in screen space, so the
                // parents' scroll offsets do not affect the test.
                if (!rect.contains((int) e.getRawX(), (int) e.getRawY())) {
                    opened.closeWithAnim();
                    // Intercepting the down routes the gesture to the list itself instead of the
                    // rows, so no click or swipe starts from this tap.
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    private static SwipeItemLayout findOpened(View view) {
        if (view instanceof SwipeItemLayout && ((SwipeItemLayout) view).isOpen()) {
            return (SwipeItemLayout) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeItemLayout found = findOpened(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
