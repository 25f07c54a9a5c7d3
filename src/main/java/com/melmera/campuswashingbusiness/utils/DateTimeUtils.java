/*
 * Formats and parses date strings with SimpleDateFormat and finds month boundaries with Calendar,
 * all in the default time zone. getMonthLast and beforeMonth both start from getMonthFirst, so the
 * length of a month never skews their result.
 */
package com.melmera.campuswashingbusiness.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期格式化与月份边界
 */
public class DateTimeUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String formatDateTime(Date date) {
        return formatDateTime(DEFAULT_PATTERN, date);
    }

    public static String formatDateTime(String pattern, Date date) {
        // A new formatter is made on every call, so callers on different threads share no
        // formatter state.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss"（或只有日期 "yyyy-MM-dd"）；失败返回 null
     */
    public static Date formatDateFromString(String text) {
        if (text == null) {
            return null;
        }
        // Order matters: parse need not consume the whole text, so the date-only pattern would
        // accept a full timestamp and drop its time. The full pattern, tried first, fails on
        // date-only text and falls through to the date-only pattern.
        for (String pattern : new String[]{DEFAULT_PATTERN, "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * 该月第一天 00:00:00.000
     */
    public static Date getMonthFirst(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 该月最后一天 23:59:59.999
     */
    public static Date getMonthLast(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getMonthFirst(date));
        calendar.add(Calendar.MONTH, 1);
        // The first day of the next month minus 1 ms lands on this month's last day whatever its
        // length, including the year change after month 12.
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    public static Date getCurMonthFirst() {
        return getMonthFirst(new Date());
    }

    public static Date getCurMonthLast() {
        return getMonthLast(new Date());
    }

    /**
     * 指向当前日期之前的一个月（该月第一天 00:00:00.000）
     */
    public static Date beforeMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getMonthFirst(date));
        calendar.add(Calendar.MONTH, -1);
        return calendar.getTime();
    }
}
