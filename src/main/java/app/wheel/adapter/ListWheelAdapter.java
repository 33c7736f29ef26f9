/*
 * Exposes a list to a wheel view by index, returning an empty string for indexes outside the list.
 */
package app.wheel.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class ListWheelAdapter<T> implements WheelAdapter {
    public List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(Object object) {
        // Uses the list's equals-based lookup; an absent item gives -1.
        return items.indexOf(object);
    }

}
