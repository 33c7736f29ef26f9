/*
 * Adapts wheel selection events to the equipment alarm fragment: the arrays, list and two wheel
 * views are captured once at construction, and each selection forwards them with the new position
 * to onYearSelected. The fragment method does all the work; this class only binds arguments.
 */
package app.ui.fragment;

import com.norvivik.smarthome.ui.fragment.EquipmentAlarmFragment;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public final class FragmentWheelSelectListener implements OnItemSelectedListener {
    private final EquipmentAlarmFragment fragment;
    private final int[] selections;
    private final List items;
    private final WheelView wheelFirst;
    private final WheelView wheelSecond;
    private final int[] indexes;

    /**
     * Arrays and list are kept by reference, not copied, so updates the fragment makes to them
     * persist across selections.
     */
    public FragmentWheelSelectListener(EquipmentAlarmFragment fragment,
                                       int[] selections,
                                       List items,
                                       WheelView wheelFirst,
                                       WheelView wheelSecond,
                                       int[] indexes) {
        this.fragment = fragment;
        this.selections = selections;
        this.items = items;
        this.wheelFirst = wheelFirst;
        this.wheelSecond = wheelSecond;
        this.indexes = indexes;
    }

    @Override
    public final void onItemSelected(int position) {
        // Only position changes from call to call; every other argument is the captured object.
        fragment.onYearSelected(selections, items, wheelFirst, wheelSecond, indexes, position);
    }
}
