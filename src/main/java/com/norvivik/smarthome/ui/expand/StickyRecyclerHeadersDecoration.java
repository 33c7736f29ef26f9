/*
 * Draws section headers over a vertical RecyclerView from a StickyRecyclerHeadersAdapter.
 * getItemOffsets leaves a gap of the header's height above each row where hasNewHeader is true.
 * onDrawOver paints headers into those gaps and pins the topmost section's header at the top. Both
 * passes get measured header views from getHeader, which caches them by header id.
 */
package com.norvivik.smarthome.ui.expand;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the section headers of a StickyRecyclerHeadersAdapter in a vertical list: space is left
 * above the first row of each section for its header, and the header of the topmost visible
 * section stays pinned at the top until the next section's header pushes it away.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    public final StickyRecyclerHeadersAdapter adapter;
    // One holder per header id, reused across frames; only invalidateHeaders clears it.
    public final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    public void invalidateHeaders() {
        headers.clear();
    }

    // True at the first row of a section: with ids 5, 5, 7, positions 0 and 2 qualify and position
    // 1 does not. Rows with a negative id or an out-of-range position never qualify.
    public boolean hasNewHeader(int position) {
        if (position < 0 || position >= adapter.getItemCount()) {
            return false;
        }
        long id = adapter.getHeaderId(position);
        if (id < 0) {
            return false;
        }
        return position == 0 || adapter.getHeaderId(position - 1) != id;
    }

    public View getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            headers.put(id, holder);
        }
        // Bound each time: the same id may now stand for another row after a data change.
        adapter.onBindHeaderViewHolder(holder, position);
        View header = holder.itemView;
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // For a MATCH_PARENT header, the width is the list's width minus its horizontal padding;
        // the height is unspecified, so a WRAP_CONTENT header takes its natural height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
        header.measure(childWidth, childHeight);
        // Laid out at the origin so it can draw; onDrawOver moves the canvas to the header's place
        // instead of moving the view.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && hasNewHeader(position)) {
            outRect.set(0, getHeader(parent, position).getMeasuredHeight(), 0, 0);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        long previousId = -1;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long id = adapter.getHeaderId(position);
            // Only the first visible row of each run of equal ids gets a header drawn; the first
            // child is always taken unless its id is negative.
            if (id < 0 || (i > 0 && id == previousId)) {
                continue;
            }
            previousId = id;
            View header = getHeader(parent, position);
            int top;
            if (i == 0) {
                // The topmost section's header sticks to the top, pushed up by the next section's.
                top = parent.getPaddingTop();
                if (hasNewHeader(position)) {
                    // While the topmost row starts its section and its gap is still below the top,
                    // the header stays in that gap rather than on the padding line.
                    top = Math.max(top, child.getTop() - header.getHeight());
                }
                View next = nextHeaderRow(parent, i, id);
                if (next != null) {
                    // The next section's header fills the h pixels above its first row, so this
                    // one must end above that. With h = 40 and the next row at 100, top is at most
                    // 20, and the header slides off as that row rises.
                    top = Math.min(top, next.getTop() - 2 * header.getHeight());
                }
            } else if (hasNewHeader(position)) {
                // Lower sections draw their header in the gap getItemOffsets left above their
                // first row.
                top = child.getTop() - header.getHeight();
            } else {
                continue;
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    // Returns the first visible child after index from whose header id differs from id, or null.
    private View nextHeaderRow(RecyclerView parent, int from, long id) {
        for (int j = from + 1; j < parent.getChildCount(); j++) {
            View child = parent.getChildAt(j);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.getHeaderId(position) != id) {
                return child;
            }
        }
        return null;
    }
}
