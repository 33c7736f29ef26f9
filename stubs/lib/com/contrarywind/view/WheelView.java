// Stand-in for com.contrarywind:wheelview's WheelView (not served): a vertical wheel of text items;
// the centre row is the current item, the user drags it and it snaps to the nearest row, then the
// listener is told the new index. setCurrentItem moves it without telling the listener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DividerType dividerType = DividerType.FILL;
    private boolean cyclic = true;
    private int currentItem;
    /** Scroll offset in pixels relative to the current item's row while dragging. */
    private float dragOffset;
    private float lastY;
    private String label;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
        paintDivider.setStrokeWidth(density);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = clampOrWrap(currentItem);
        dragOffset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return adapter == null ? 0 : clampOrWrap(currentItem);
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public final void setTextSize(float size) {
        if (size > 0) {
            float px = getResources().getDisplayMetrics().scaledDensity * size;
            paintOuter.setTextSize(px);
            paintCenter.setTextSize(px);
            requestLayout();
        }
    }

    public void setTextColorOut(int textColorOut) {
        paintOuter.setColor(textColorOut);
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        paintCenter.setColor(textColorCenter);
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        paintDivider.setColor(dividerColor);
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampOrWrap(int index) {
        int count = itemCount();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private float itemHeight() {
        return paintCenter.getTextSize() * 2f;
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        String text = item == null ? "" : item.toString();
        // Every row carries the label here, whereas the library's WheelView by default draws the
        // label once, beside the centre item only.
        return label == null ? text : text + label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (paintCenter.getTextSize() * 6);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - h / 2f;
        float bottom = centerY + h / 2f;
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && itemCount() > 0) {
            float textWidth = paintCenter.measureText(textOf(getCurrentItem()));
            left = (getWidth() - textWidth) / 2f - paintCenter.getTextSize();
            right = getWidth() - left;
        }
        if (paintDivider.getColor() != Color.TRANSPARENT) {
            canvas.drawLine(left, top, right, top, paintDivider);
            canvas.drawLine(left, bottom, right, bottom, paintDivider);
        }
        int count = itemCount();
        if (count == 0) {
            return;
        }
        int half = VISIBLE_ITEMS / 2 + 1;
        float x = getWidth() / 2f;
        // Rows are drawn flat at even spacing here, unlike the library, which draws them on a
        // curved, three-dimensional-looking wheel that shrinks rows away from the centre.
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (!cyclic && (index < 0 || index >= count)) {
                continue;
            }
            float rowCenter = centerY + i * h + dragOffset;
            Paint paint = Math.abs(rowCenter - centerY) < h / 2f ? paintCenter : paintOuter;
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(textOf(clampOrWrap(index)), x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return false;
        }
        float h = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Moving the content down by one row shows the previous item in the centre.
                while (dragOffset > h / 2f && (cyclic || currentItem > 0)) {
                    currentItem--;
                    dragOffset -= h;
                }
                while (dragOffset < -h / 2f && (cyclic || currentItem < itemCount() - 1)) {
                    currentItem++;
                    dragOffset += h;
                }
                invalidate();
                return true;
            // There is no fling here: on release the wheel only snaps to the nearest row, whereas
            // the library keeps scrolling with inertia after a fling.
            case MotionEvent.ACTION_UP:
                if (event.getEventTime() - event.getDownTime() < 120 && Math.abs(dragOffset) < h / 4f) {
                    // A tap above or below the centre row moves by that many rows.
                    currentItem += Math.round((event.getY() - getHeight() / 2f) / h);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                currentItem = clampOrWrap(currentItem);
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
