/*
 * Adapts wheel selection events to the alarm list activity: the arrays, list and two wheel views
 * are captured once at construction, and each selection forwards them with the new position to
 * updateMonthAndDayWheels. The activity method does all the work; this class only binds arguments.
 */
package app.ui.alarm;

import com.norvivik.smarthome.ui.activity.MessageHomeAlarmListActivity;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public final class AlarmWheelSelectListener implements OnItemSelectedListener {
    private final MessageHomeAlarmListActivity activity;
    private final int[] selections;
    private final List items;
    private final WheelView wheelFirst;
    private final WheelView wheelSecond;
    private final int[] indexes;

    /**
     * The arrays and list are stored by reference, so changes the activity makes to them are seen
     * on later selections.
     */
    public AlarmWheelSelectListener(MessageHomeAlarmListActivity activity,
                                    int[] selections,
                                    List items,
                                    WheelView wheelFirst,
                                    WheelView wheelSecond,
                                    int[] indexes) {
        this.activity = activity;
        this.selections = selections;
        this.items = items;
        this.wheelFirst = wheelFirst;
        this.wheelSecond = wheelSecond;
        this.indexes = indexes;
    }

    @Override
    public final void onItemSelected(int position) {
        // Only position varies between calls; all other arguments are the same captured objects
        // every time.
        activity.updateMonthAndDayWheels(selections, items, wheelFirst, wheelSecond, indexes, position);
    }
}
