/*
 * Calendar helpers that read today's fields, count the days in a month, and lay a month out as a
 * 6×7 grid of day numbers.
 */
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
        // clear() drops the current time fields, so the date set is exactly day 1 of that month.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 该月的日历（6 行 7 列，周日开头）：1 号之前用上个月的最后几天补齐，月末之后接下个月的 1、2、3...
     */
    public static int[][] getDayOfMonthFormat(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so lead is the number of cells before day 1, from 0 to 6.
        int lead = c.get(Calendar.DAY_OF_WEEK) - 1;
        int days = getDaysOfMonth(year, month);
        // January takes its leading days from December of the previous year.
        int prevDays = month == 1 ? getDaysOfMonth(year - 1, 12) : getDaysOfMonth(year, month - 1);
        int[][] grid = new int[6][7];
        int next = 1;
        for (int i = 0; i < 42; i++) {
            int v;
            if (i < lead) {
                // E.g. a month that starts on a Wednesday has lead 3. After a 30-day month its
                // first cells are 28, 29 and 30.
                v = prevDays - lead + 1 + i;
            } else if (i < lead + days) {
                v = i - lead + 1;
            } else {
                v = next++;
            }
            // The grid holds only numbers, so callers must recompute lead and days to tell which
            // cells belong to the neighbouring months.
            grid[i / 7][i % 7] = v;
        }
        return grid;
    }
}
