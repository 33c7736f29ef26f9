/*
 * List cell for one month's electricity total, using the same ten-step bar scaling as the daily
 * cell, with curMouth highlighting the current month. time holds a month number, compareTo sorts
 * cells by that number in ascending order, and clone makes a shallow field copy.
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
 * 每月电量
 */

public class RecoderMouthBean extends Cell implements Serializable, Cloneable,
                                                      Comparable<RecoderMouthBean> {
    public String time;
    public double value;
    public double max;
    public boolean curMouth;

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
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // The step is a tenth of max rounded to two decimals, with 1 used when that is zero or
        // less; max 7.5 gives a step of 0.75, so value 3 gives level 4.
        double val = Double.parseDouble(df.format(max / 10));
        val = val <= 0 ? 1 : val;
        level = (int) (value / val);
        // A positive value under one step is lifted to level 1 so it still draws a bar.
        level = value > 0 && level == 0 ? 1 : level;
        view.setLevel(level);
        view.setOpen(curMouth);
        holder.setText(R.id.value, value + "");
        // time must parse as an integer; a value like 03 displays as 3.
        int month = Integer.parseInt(time);
        holder.setText(R.id.time, month + "");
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
    public RecoderMouthBean clone() throws CloneNotSupportedException {
        return (RecoderMouthBean) super.clone();
    }

    @Override
    public int compareTo(RecoderMouthBean o) {
        // Subtracting the parsed months gives ascending order: 3 - 11 = -8 puts month 3 first.
        return Integer.parseInt(time) - Integer.parseInt(o.getTime());
    }
}
