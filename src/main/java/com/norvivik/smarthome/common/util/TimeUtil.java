/*
 * Time helpers built on SimpleDateFormat and Calendar: zero-padded duration text, reformatting
 * "yyyy-MM-dd HH:mm:ss" strings, parsing text to epoch milliseconds, reading the current date and
 * time fields, and differences in seconds between two times. Each call creates its own
 * SimpleDateFormat, so no formatter is shared between threads. Parsing, formatting and Calendar
 * use the device's default time zone and locale.
 */
package com.norvivik.smarthome.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    /**
     * Pads only 0 to 9 to two digits: 7 gives "07", while -3 stays "-3" and 123 stays "123".
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }


    /**
     * @param time
     * @return
     * @Title: GetMinutes
     * @Description: 把时间转换成时、分、秒格式
     */
    public static String GetMinutes(int time) {

        String m = "";
        int minute = time / 60;
        if (minute < 60) {
            int second = time % 60;
            //时间不足1小时
            m = unitFormat(minute) + ":" + unitFormat(second);
        } else {
            //时间不少于1小时
            int hour = minute / 60;
            if (hour > 99) {
                return "";
            }
            minute = minute % 60;
            // Equals time % 60, obtained by removing the whole hours and minutes.
            int second = time - hour * 3600 - minute * 60;
            m = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        }
        return m;
    }


    /**
     * 格式化dts的时间，年月日时分秒
     *
     * @param time
     * @param type 格式化
     * @return
     */
    public static String getDtsFormatTime(String time, String type) {
        //定义时间输出格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //输出日期格式类型
        SimpleDateFormat dateFormat = new SimpleDateFormat(type);
        // 解析时间
        Date date = null;
        try {
            // The parse pattern is fixed, while type only shapes the output; for example, "HH:mm"
            // keeps the hour and minute of the parsed time.
            date = simpleDateFormat.parse(time);
        } catch (Exception e) {
            return "";
        }
        // If time does not match "yyyy-MM-dd HH:mm:ss", an empty string is returned.
        return dateFormat.format(date);
    }


    /**
     * 根据传入的时间返回时间的戳
     *
     * @param time
     * @param type
     * @return
     */
    public static long getTime(String time, String type) {
        // An invalid pattern in type makes this constructor throw IllegalArgumentException, which
        // is not caught below.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(type);

        try {
            return simpleDateFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that does not match type gives 0.
            return 0;
        }
    }

    /**
     * 获取当前年份
     */
    public static int getYear() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        return year;
    }

    /**
     * 获取当前月份
     */
    public static int getMonth() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        int month = c.get(Calendar.MONTH) + 1;
        return month;
    }

    /**
     * 获取当前是几号
     */
    public static int getDay() {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DATE);
        return day;
    }

    /**
     * 获取当前的小时
     */
    public static int getHour() {
        Calendar c = Calendar.getInstance();
        // HOUR_OF_DAY is the 24-hour field, 0 to 23, so 15:00 gives 15.
        int hour = c.get(Calendar.HOUR_OF_DAY);
        return hour;
    }

    /**
     * 获取当前的分钟
     */
    public static int getMinute() {
        Calendar c = Calendar.getInstance();
        int minute = c.get(Calendar.MINUTE);
        return minute;
    }

    /**
     * 减法
     *
     * @param fdate 开始时间
     * @param odate 结束时间
     * @return
     */
    public static int getSecend(String fdate, String odate) {

        try {
            String[] resFdate = fdate.split(":");
            String[] resOdate = odate.split(":");

            String sHour = resFdate[0];
            String sMinute = resFdate[1];
            String sSec = resFdate[2];
            String eHour = resOdate[0];
            String eMinute = resOdate[1];
            String esSec = resOdate[2];

            int sFirst = Integer.parseInt(sHour);
            int esFirst = Integer.parseInt(eHour);
            int sSecond = Integer.parseInt(sMinute);
            int esSecond = Integer.parseInt(eMinute);
            int sThree = Integer.parseInt(sSec);
            int esThree = Integer.parseInt(esSec);
            // Inputs are "HH:mm:ss". When the start hour is greater than the end hour, the end is
            // taken as the next day. For example, "23:30:00" to "01:00:00" gives 90000 - 84600 =
            // 5400. With equal hours and an earlier end, the result is negative: "10:30:00" to
            // "10:10:00" gives -1200.
            if (sFirst > esFirst) {
                esFirst += 24;
            }

            return (esFirst * 3600 + esSecond * 60 + esThree) - (sFirst * 3600 + sSecond * 60 + sThree);
        } catch (Exception e) {
        }

        // Reached when a part is missing or not a number.
        return 0;
    }


    public static long getSecend2(String fdate, String odate) {

        try {
            // getTime catches parse errors itself and returns 0, so a bad string counts as epoch 0
            // here rather than reaching this catch.
            long mill1 = TimeUtil.getTime(fdate, "yyyy-MM-dd HH:mm:ss");
            long mill2 = TimeUtil.getTime(odate, "yyyy-MM-dd HH:mm:ss");

            // Integer division drops leftover milliseconds, truncating toward zero.
            return (mill2 - mill1) / 1000;
        } catch (Exception e) {
        }

        return 0;

    }


    public static String getCurrentTime(String s) {
        SimpleDateFormat formatter = new SimpleDateFormat(s);
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    public static String getTargetString(long ms, String s) {
        SimpleDateFormat formatter = new SimpleDateFormat(s);
        Date d = new Date(ms);
        return formatter.format(d);
    }
}
