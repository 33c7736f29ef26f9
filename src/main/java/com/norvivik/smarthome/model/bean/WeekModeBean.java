/*
 * Serializable pair of ints, week and mode, with plain accessors; both read 0 until set and no
 * range is enforced.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;

/**
 * 按星期 week 与模式 mode 生效的时间设置。
 */
public class WeekModeBean implements Serializable {
    private int week;
    private int mode;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
