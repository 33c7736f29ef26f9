/*
 * Provides a static fallback for a recycler adapter's long-click callback; it ignores all four
 * arguments and does nothing.
 */
package app.adapter;

import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;

public final class RecyclerItemDefaults {

    /**
     * Returns without any effect, so callers can always invoke it safely.
     */
    public static void onItemLongClick(RVBaseAdapter.OnItemClickListener item,
                                       Cell cell,
                                       RVBaseViewHolder holder,
                                       int position) {
        // Default empty implementation
    }
}
