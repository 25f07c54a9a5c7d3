/*
 * Turns a past time into a short label by comparing it with now and with the midnights of today
 * and yesterday; future times and anything before yesterday fall back to a date.
 */
package com.melmera.campuswashingbusiness.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 友好时间：刚刚、N分钟前、N小时前（今天）、昨天，更早为日期
 */
public class FriendlyDateUtil {

    /**
     * @param showTime 昨天和更早的日期后面是否带时分
     */
    public static String getFriendlyTime(Date date, boolean showTime) {
        long diff = System.currentTimeMillis() - date.getTime();
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        String time = showTime ? new SimpleDateFormat(" HH:mm").format(date) : "";
        if (diff < 0) {
            return new SimpleDateFormat("yyyy-MM-dd").format(date) + time;
        } else if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000L) {
            // Counts whole minutes, truncated, so 150 seconds ago gives 2分钟前.
            return diff / (60 * 1000L) + "分钟前";
        } else if (!date.before(today.getTime())) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        today.add(Calendar.DATE, -1);
        if (!date.before(today.getTime())) {
            return "昨天" + time;
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(date) + time;
    }
}
