// Stand-in for Android-PickerView (not served): hears each change of a TimePickerView's wheels
// before the date is confirmed.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
