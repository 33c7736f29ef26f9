/*
 * Turns server time strings into Date by trying three layouts in turn, then reformats them for
 * display or compares them with the current clock. Every public helper funnels its input through
 * parse, which yields null instead of throwing. Callers therefore fall back to the raw text, false
 * or -1. Also produces today's date, the date six days back, and a day/hour/minute text from a
 * minute count. Each formatting call builds a fresh SimpleDateFormat with Locale.CHINA in the
 * device's default time zone.
 */
package com.an.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具类。服务器返回的时间为"yyyy-MM-dd HH:mm:ss"格式的字符串,选择的日期为"yyyy-MM-dd"。
 */
public class DateUtils {

    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /** 依次尝试的时间格式 */
    private static final String[] PATTERNS = {DATE_TIME_PATTERN, "yyyy-MM-dd HH:mm", DATE_PATTERN};

    /**
     * 解析时间字符串,格式不对时返回null
     */
    public static Date parse(String time) {
        if (time == null) {
            return null;
        }
        String text = time.trim();
        // Order matters: SimpleDateFormat.parse(String) ignores trailing text, so trying the
        // date-only pattern first would drop the time of "2021-05-06 12:30:00". With the longest
        // pattern first the time is kept, and "2021-05-06" falls through to the last pattern as
        // local midnight.
        for (String pattern : PATTERNS) {
            // A fresh formatter per attempt, because SimpleDateFormat is not thread-safe and these
            // static methods may be called from any thread.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Non-lenient, so a value like month 13 fails rather than rolling over into the next
            // year.
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
                // 尝试下一个格式
            }
        }
        return null;
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 取日期部分并转成中文:"2021-05-06 12:30:00" -> "2021年05月06日"
     */
    public static String SubToDayChinese(String time) {
        Date date = parse(time);
        if (date == null) {
            // Unparsable text comes back unchanged and null becomes "", so display fields never
            // receive null.
            return time == null ? "" : time;
        }
        return format(date, "yyyy年MM月dd日");
    }

    /**
     * 取时间部分:"2021-05-06 12:30:00" -> "12:30:00"
     */
    public static String SubToHHMMSS(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return format(date, "HH:mm:ss");
    }

    /**
     * 当前时间是否在开始时间和结束时间之间(含两端),任一时间无法解析时返回false
     */
    public static boolean timeStatus(String startTime, String endTime) {
        Date start = parse(startTime);
        Date end = parse(endTime);
        if (start == null || end == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        // Both ends are inclusive. A date-only end such as "2021-05-31" stops at 00:00 of that
        // day, unlike isEffectiveDate, which keeps the whole end day.
        return now >= start.getTime() && now <= end.getTime();
    }

    /**
     * 分钟数转成"X天X小时X分钟",不是数字时原样返回
     */
    public static String timeToDayStr(String minutes) {
        if (minutes == null || minutes.trim().isEmpty()) {
            return "";
        }
        long total;
        try {
            // Parsed as a double and truncated, so "90.7" counts as 90 minutes.
            total = (long) Double.parseDouble(minutes.trim());
        } catch (NumberFormatException e) {
            return minutes;
        }
        // Example: 1500 gives day 1500 / 1440 = 1, hour 1500 % 1440 / 60 = 1 and minute 0,
        // producing "1天1小时0分钟". 45 gives just "45分钟".
        long day = total / (24 * 60);
        long hour = total % (24 * 60) / 60;
        long minute = total % 60;
        StringBuilder builder = new StringBuilder();
        if (day > 0) {
            builder.append(day).append("天");
        }
        // Hours are written whenever days are, so 1440 minutes gives "1天0小时0分钟".
        if (day > 0 || hour > 0) {
            builder.append(hour).append("小时");
        }
        builder.append(minute).append("分钟");
        return builder.toString();
    }

    /**
     * 当前年份,如"2021"
     */
    public static String getCurrentTimeYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * 今天的日期,"yyyy-MM-dd"
     */
    public static String getTodayDate() {
        return format(new Date(), DATE_PATTERN);
    }

    /**
     * 含今天在内一周的第一天(6天前)的日期,"yyyy-MM-dd"
     */
    public static String getSevenBeforeDay() {
        Calendar calendar = Calendar.getInstance();
        // Six days back, so the span from that date through today covers seven calendar days.
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        return format(calendar.getTime(), DATE_PATTERN);
    }

    /**
     * 两个"yyyy-MM-dd"日期相差的毫秒数(结束减开始),无法解析时返回-1
     */
    public static long getSevenSubSize(String startDate, String endDate) {
        Date start = parse(startDate);
        Date end = parse(endDate);
        if (start == null || end == null) {
            return -1;
        }
        // Example: "2021-05-01" to "2021-05-07" gives 6 × 86,400,000 = 518,400,000 ms when that
        // week has no clock change. A reversed pair gives a negative value.
        return end.getTime() - start.getTime();
    }

    /**
     * 判断时间是否在有效时间段内,时间段为"yyyy-MM-dd,yyyy-MM-dd"(结束日当天有效)
     */
    public static boolean isEffectiveDate(Date nowTime, String dateRange) {
        if (nowTime == null || dateRange == null) {
            return false;
        }
        String[] range = dateRange.split(",");
        if (range.length != 2) {
            return false;
        }
        // parse trims each part, so "2021-05-01, 2021-05-31" with a space after the comma still
        // works.
        Date start = parse(range[0]);
        Date end = parse(range[1]);
        if (start == null || end == null) {
            return false;
        }
        Calendar endDay = Calendar.getInstance();
        endDay.setTime(end);
        // The end moves forward one day and is compared with <, so the whole end day counts. For
        // "2021-05-01,2021-05-31" the cut-off is 2021-06-01 00:00.
        endDay.add(Calendar.DAY_OF_MONTH, 1);
        long now = nowTime.getTime();
        return now >= start.getTime() && now < endDay.getTimeInMillis();
    }
}
