package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager with an optional stick view: once the list is scrolled so that the first
 * visible row is at or past the stick position, the stick view shows (raised by the given
 * elevation in dp) above the list; above that row it is hidden. Without a stick view it is a plain
 * LinearLayoutManager.
 */
public class StickLayoutManager extends LinearLayoutManager {

    public View stickView;
    public int stickPosition;

    public StickLayoutManager(Context context) {
        super(context);
    }

    public void setStickView(View stickView, int elevationDp) {
        this.stickView = stickView;
        if (stickView != null) {
            stickView.setElevation(elevationDp * stickView.getResources().getDisplayMetrics().density);
            updateStickView();
        }
    }

    public void setStickPosition(int stickPosition) {
        this.stickPosition = stickPosition;
        updateStickView();
    }

    public void updateStickView() {
        if (stickView == null) {
            return;
        }
        int first = getChildCount() == 0 ? RecyclerView.NO_POSITION : findFirstVisibleItemPosition();
        stickView.setVisibility(first != RecyclerView.NO_POSITION && first >= stickPosition ? View.VISIBLE : View.GONE);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        updateStickView();
        return scrolled;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        updateStickView();
    }
}
