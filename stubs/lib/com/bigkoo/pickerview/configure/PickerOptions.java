// Stand-in for Android-PickerView's PickerOptions (not served): the settings a TimePickerBuilder
// collects for its TimePickerView.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int buildType;
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    /** Which columns show: year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public boolean cyclic;
    public boolean isCenterLabel = true;
    public boolean isDialog;
    public boolean cancelable = true;
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public String textContentTitle = "";
    public int textColorCancel = 0xFF057dff;
    public int textColorConfirm = 0xFF057dff;
    public int textColorTitle = Color.BLACK;
    public int bgColorTitle = 0xFFf5f5f5;
    public int bgColorWheel = Color.WHITE;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;

    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }
}
