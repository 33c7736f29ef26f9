/*
 * Exposes the inclusive integer range minValue to maxValue to a wheel view; for 1 and 12 the count
 * is 12 and index 11 maps to 12.
 */
package app.wheel.adapter;

import com.contrarywind.adapter.WheelAdapter;

public class IntRangeWheelAdapter implements WheelAdapter {

    public int minValue;
    public int maxValue;

    public IntRangeWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        // Out-of-range indexes return 0 instead of throwing.
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // A null or non-Integer argument fails the unboxing cast and yields -1.
            return (int) o - minValue;
        } catch (Exception e) {
            return -1;
        }
    }

}
