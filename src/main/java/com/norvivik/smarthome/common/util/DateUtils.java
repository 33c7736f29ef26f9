package com.norvivik.smarthome.common.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日历相关：当前年月日、某月天数和该月日历格子。
 */
public class DateUtils {
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 当前月份，1-12 */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** month 为 1-12 */
    public static int getDaysOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 该月的日历格子：先按 1 号是星期几补 0（周日开头），再依次是 1..天数。
     */
    public static int[] getDayOfMonthFormat(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int lead = c.get(Calendar.DAY_OF_WEEK) - 1;
        int days = getDaysOfMonth(year, month);
        int[] cells = new int[lead + days];
        for (int i = 0; i < days; i++) {
            cells[lead + i] = i + 1;
        }
        return cells;
    }
}
