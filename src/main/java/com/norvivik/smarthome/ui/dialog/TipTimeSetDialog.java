/*
 * Shows an hour wheel and a minute wheel preset to the current time, and hands the result back
 * through ITipDialogListener. onCreate fills both wheels from numbers via setWheel. A click on
 * either button closes the dialog first and then calls clickLeft or clickRight, the latter with
 * getTime's reading of the two wheels.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.ui.wheel_adapter.BotherWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Time picker dialog: an hour wheel (00-23) and a minute wheel (00-59), starting at the current
 * time. The left button cancels; the right one reports the chosen time as "HH:mm". Both close the
 * dialog.
 */
public class TipTimeSetDialog extends AlertDialog implements View.OnClickListener {

    public interface ITipDialogListener {
        void clickLeft();

        void clickRight(String sb);
    }

    public ITipDialogListener mListener;
    public WheelView wv_hour;
    public WheelView wv_minute;

    public TipTimeSetDialog(Context context) {
        super(context);
    }

    public void setListener(ITipDialogListener listener) {
        this.mListener = listener;
    }

    /**
     * Builds zero-padded labels from 00 to count-1, so an item's index equals its number:
     * numbers(3) gives 00, 01, 02.
     */
    public static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(String.format("%02d", i));
        }
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_time_set);
        TextView tv_item_left = findViewById(R.id.tv_item_left);
        TextView tv_item_right = findViewById(R.id.tv_item_right);
        wv_hour = findViewById(R.id.wv_hour);
        wv_minute = findViewById(R.id.wv_minute);
        Calendar now = Calendar.getInstance();
        // Since index equals value, the current hour is also the start index: at 14:07 the wheels
        // start on 14 and 07.
        setWheel(wv_hour, numbers(24), now.get(Calendar.HOUR_OF_DAY));
        setWheel(wv_minute, numbers(60), now.get(Calendar.MINUTE));
        tv_item_left.setOnClickListener(this);
        tv_item_right.setOnClickListener(this);
    }

    public void setWheel(WheelView wheelView, List<String> items, int current) {
        // Cyclic wheels wrap, so scrolling past 23 or 59 comes back to 00.
        wheelView.setCyclic(true);
        wheelView.setTextColorOut(Color.parseColor("#D4D4D4"));
        wheelView.setTextColorCenter(Color.parseColor("#268CFF"));
        wheelView.setTextSize(20);
        wheelView.setDividerType(WheelView.DividerType.WRAP);
        wheelView.setAdapter(new BotherWheelAdapter(items));
        wheelView.setCurrentItem(current);
    }

    /**
     * Reads the label under each wheel's current index from its BotherWheelAdapter; hour 9 and
     * minute 5 give "09:05". It needs onCreate to have set the adapters first.
     */
    public String getTime() {
        return ((BotherWheelAdapter) wv_hour.getAdapter()).getItem(wv_hour.getCurrentItem()) + ":"
                + ((BotherWheelAdapter) wv_minute.getAdapter()).getItem(wv_minute.getCurrentItem());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The dialog is closed before the callback runs, and with no listener set a click only
        // closes it.
        dismiss();
        if (mListener == null) {
            return;
        }
        if (id == R.id.tv_item_left) {
            mListener.clickLeft();
        } else if (id == R.id.tv_item_right) {
            mListener.clickRight(getTime());
        }
    }
}
