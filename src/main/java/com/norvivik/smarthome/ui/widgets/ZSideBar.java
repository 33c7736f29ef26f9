/*
 * Builds its letters from the attached RecyclerView's adapter, which must be an IndexAdapter.
 * updateSections walks every row, takes the upper-cased first character of each non-empty index,
 * and records each letter once with the position of its first row. onDraw spreads those letters
 * over the height. onTouchEvent maps the touch to one of them and scrolls the list to the stored
 * position. The adapter observer reruns updateSections on full data changes.
 */
package com.norvivik.smarthome.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Index bar bound to a RecyclerView whose adapter is an IndexAdapter: it lists the first letters
 * of the rows' index words, in row order, and touching a letter scrolls the list to the first row
 * with that letter.
 */
public class ZSideBar extends View {

    public RecyclerView recyclerView;
    /**
     * Parallel lists: sections.get(i) is a letter and sectionPositions.get(i) is the adapter
     * position of its first row. They are always cleared and filled together.
     */
    public final List<String> sections = new ArrayList<>();
    public final List<Integer> sectionPositions = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Highlighted letter index, or -1 after the finger lifts.
     */
    public int choose = -1;

    public final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateSections();
        }
    };

    public ZSideBar(Context context) {
        this(context, null);
    }

    public ZSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setupWithRecycler(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            // Only the adapter present at this call is observed. With no adapter yet, the bar
            // stays empty until updateSections runs again.
            adapter.registerAdapterDataObserver(observer);
        }
        updateSections();
    }

    public void updateSections() {
        sections.clear();
        sectionPositions.clear();
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        // Any other adapter type leaves the bar empty.
        if (adapter instanceof IndexAdapter) {
            IndexAdapter indexAdapter = (IndexAdapter) adapter;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                Indexable item = indexAdapter.getItem(i);
                String index = item == null ? null : item.getIndex();
                if (index == null || index.isEmpty()) {
                    continue;
                }
                // toUpperCase uses the default locale.
                String letter = index.substring(0, 1).toUpperCase();
                // Letters keep row order, not alphabetical order. Indexes bob, Alice and bill give
                // sections B and A, with positions 0 and 1.
                if (!sections.contains(letter)) {
                    sections.add(letter);
                    sectionPositions.add(i);
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // There is nothing to draw, and this also avoids dividing by an empty size.
        if (sections.isEmpty() || getHeight() == 0) {
            return;
        }
        float singleHeight = getHeight() / (float) sections.size();
        for (int i = 0; i < sections.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399FF") : Color.parseColor("#666666"));
            canvas.drawText(sections.get(i), getWidth() / 2f, singleHeight * i + singleHeight * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sections.isEmpty()) {
            return false;
        }
        int c = (int) (event.getY() / getHeight() * sections.size());
        // Unlike SideBar, the slot is clamped, so a finger above or below the bar selects the
        // first or last letter.
        c = Math.max(0, Math.min(sections.size() - 1, c));
        // Lifting clears the highlight without scrolling.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
        } else if (c != choose) {
            choose = c;
            int position = sectionPositions.get(c);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
            } else if (manager != null) {
                manager.scrollToPosition(position);
            }
        }
        // Redraws on every event, since choose may have changed either way.
        invalidate();
        return true;
    }
}
