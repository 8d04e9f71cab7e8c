/*
 * Static helpers for dates held as yyyy-MM-dd strings: day differences, the last day of the
 * previous month, weekday numbers and Chinese weekday names, zero-padding of month and day, and
 * the previous Sunday. Each parsing method creates its own SimpleDateFormat. They differ on bad
 * input: some return "" or null, dayDifference throws, and the weekday methods fall back to the
 * current date.
 */
package com.dorbeza.nongbabi.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    private int count = 0;

    /* 　* 计算两个日期之间相差的天数 　*/
    public static String daysBetween(String date1, String date2) {
        // Gives date1 minus date2, the reverse order of dayDifference, as a string; any exception,
        // including one from a null argument, yields "".
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            java.util.Date date = myFormatter.parse(date1);
            java.util.Date mydate = myFormatter.parse(date2);
            // Integer division truncates toward zero, so a partial day counts as 0.
            long day = (date.getTime() - mydate.getTime()) / (24 * 60 * 60 * 1000);
            return day + "";
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 计算出给定时间的上个月的最后一天
     *
     * @param dateSt 传入计算的日期Date
     * @return 当前时间上个月的最后一天
     */
    public static String getLastDayOfPreviousMonth(String dateSt) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date date = null;
        try {
            date = formatter.parse(dateSt);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // Moves back one month, goes to day 1, then rolls the day back by one; rolling wraps
        // within the same month, so day 1 becomes that month's last day (for a date in March:
        // February 1 wraps to the 28th or 29th).
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.roll(Calendar.DAY_OF_MONTH, -1);
        return formatter.format(c.getTime());
    }

    /**
     * 返回星期几
     *
     * @param strDate
     */
    public static int getWeekDay(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // On a parse failure the calendar keeps the current time, so today's weekday is returned;
        // values run 1 for Sunday to 7 for Saturday.
        Calendar aCal = Calendar.getInstance();
        try {
            Date date = sdf.parse(strDate);
            aCal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return aCal.get(Calendar.DAY_OF_WEEK);
    }

    public static String formatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            throw new IllegalArgumentException("date is empty");
        }
        // Pads month and day to two digits and leaves the year as given, so year-3-7 becomes
        // year-03-07; an input with fewer than three dash-separated parts throws
        // ArrayIndexOutOfBoundsException.
        return date.split("-")[0] + "-" + (
                date.split("-")[1].length() < 2 ?
                        "0" + date.split("-")[1] : date.split("-")[1]) + "-" + (
                date.split("-")[2].length() < 2 ?
                        "0" + date.split("-")[2] : date.split("-")[2]);
    }

    public static String formatChineseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // Drops the year and returns MM月dd日周 followed by the weekday character; an empty input
        // gives "", while formatDate throws on the same input.
        return (date.split("-")[1].length() < 2 ? "0" + date.split("-")[1] : date.split("-")[1]) + "月" + (
                date.split("-")[2].length() < 2 ?
                        "0" + date.split("-")[2] : date.split("-")[2]) + "日周" + getChineseWeekday(date);
    }

    public static String getChineseWeekday(String strDate) {
        // On a parse failure today's weekday is used; since DAY_OF_WEEK is 1 to 7, exactly one of
        // the checks below appends a character.
        String tempWeekDay = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar aCal = Calendar.getInstance();
        try {
            Date date = sdf.parse(strDate);
            aCal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //注意week是从星期天开始的，week=1=星期天；week=2=星期一；……；week=7=星期六
        if (aCal.get(Calendar.DAY_OF_WEEK) == 1) {
            tempWeekDay += "日";
        }
        if (aCal.get(Calendar.DAY_OF_WEEK) == 2) {
            tempWeekDay += "一";
        }
        if (aCal.get(Calendar.DAY_OF_WEEK) == 3) {
            tempWeekDay += "二";
        }
        if (aCal.get(Calendar.DAY_OF_WEEK) == 4) {
            tempWeekDay += "三";
        }
        if (aCal.get(Calendar.DAY_OF_WEEK) == 5) {
            tempWeekDay += "四";
        }
        if (aCal.get(Calendar.DAY_OF_WEEK) == 6) {
            tempWeekDay += "五";
        }
        if (aCal.get(Calendar.DAY_OF_WEEK) == 7) {
            tempWeekDay += "六";
        }
        return tempWeekDay;
    }

    /**
     * Gives date2 minus date1 in whole days. A parse failure of either date throws
     * IllegalArgumentException.
     */
    public static int dayDifference(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = null;
        try {
            d1 = format.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            AppLog.logVerbose("日期转化错误:"+e.toString());
            throw new IllegalArgumentException(e);
        }
        Date d2 = null;
        try {
            d2 = format.parse(date2);
            long diff = d2.getTime() - d1.getTime(); //得到相差的毫秒数
            long days = diff / 1000 / 60 / 60 / 24; //得到的是相差的天数
            // Example: date2 three days after date1 gives 3; with the dates swapped it gives -3.
            return (int) days;
        } catch (ParseException e) {
            e.printStackTrace();
            AppLog.logVerbose("日期转化错误:"+e.toString());
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * 返回给定日期之前最近的一个星期天（给定日期为星期天时返回上一个星期天），解析失败返回null
     */
    public static String getPreviousSunday(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            java.util.Date d = sdf.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            // day is 0 for Sunday through 6 for Saturday. Sunday maps to 7 so that it steps back a
            // full week, and the +7-7 cancels out. Example: a Wednesday has DAY_OF_WEEK 4, so day
            // is 3 and the date moves back 3 days to Sunday.
            int day = c.get(Calendar.DAY_OF_WEEK) - 1;
            c.add(Calendar.DATE, -(day == 0 ? 7 : day) + 7 - 7);
            return sdf.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
