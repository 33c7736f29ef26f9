/*
 * List cell for one day's electricity reading. value is scaled against the period maximum into a
 * bar level for ElectricStatsView, curDay highlights the bar, and time supplies a month/day label.
 * clone makes a shallow field copy.
 */
package com.norvivik.smarthome.listbean;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.ui.widgets.ElectricStatsView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 每日电量
 */

public class RecoderBean extends Cell implements Serializable, Cloneable {
    public String time;
    public double value;
    public boolean curDay;
    public double max;

    public String getTime() {
        return time;
    }

    public double getValue() {
        return value;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        ElectricStatsView view = holder.getView(R.id.electricView);
        int level;
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        // One step is a tenth of max, rounded to two decimals; a zero or negative step falls back
        // to 1 so the divisor stays positive. With max 50 the step is 5.0, and value 12 gives
        // level 2.
        double val = Double.parseDouble(df.format((float) max / 10));
        val = val <= 0 ? 1 : val;
        level = (int) (value / val);
        // A positive value under one step is lifted to level 1 so it still draws a bar.
        level = value > 0 && level == 0 ? 1 : level;
        view.setLevel(level);
        view.setOpen(curDay);
        holder.setText(R.id.value, value + "");
        // Expects yyyy-MM-dd; parsing drops leading zeros, so month 07 and day 09 show as 7/9.
        String[] strings = time.split("-");
        int mouth = Integer.parseInt(strings[1]);
        int day   = Integer.parseInt(strings[2]);
        holder.setText(R.id.time, mouth + "/" + day);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(R.layout.item_electric_stats_bean_layout, parent);
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @NonNull
    @Override
    public RecoderBean clone() throws CloneNotSupportedException {
        return (RecoderBean) super.clone();
    }
}
