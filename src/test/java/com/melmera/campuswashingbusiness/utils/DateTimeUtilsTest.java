/*
 * Checks DateTimeUtils' month bounds and its parsing of date text, comparing results with instants
 * built from a millisecond pattern so that each expected value is exact to the millisecond.
 */
package com.melmera.campuswashingbusiness.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class DateTimeUtilsTest {
    private static final String MS = "yyyy-MM-dd HH:mm:ss.SSS";

    private static Date date(String text) throws Exception {
        return new SimpleDateFormat(MS).parse(text);
    }

    @Test
    public void monthBounds() throws Exception {
        Date day = date("2024-02-15 13:45:10.123");
        assertEquals(date("2024-02-01 00:00:00.000"), DateTimeUtils.getMonthFirst(day));
        // February 2024 is a leap month, so the last day is the 29th; the check goes through
        // formatDateTime's seconds-precision text, so it does not test milliseconds.
        assertEquals("2024-02-29 23:59:59", DateTimeUtils.formatDateTime(DateTimeUtils.getMonthLast(day)));
        // From the last day of January the result crosses into the previous year, 1 December 2023,
        // and is moved to the first of that month at midnight.
        assertEquals(date("2023-12-01 00:00:00.000"), DateTimeUtils.beforeMonth(date("2024-01-31 23:00:00.000")));
    }

    @Test
    public void formatDateFromString() throws Exception {
        assertEquals(date("2024-03-05 08:09:10.000"), DateTimeUtils.formatDateFromString("2024-03-05 08:09:10"));
        assertEquals(date("2024-03-05 00:00:00.000"), DateTimeUtils.formatDateFromString("2024-03-05"));
        // Day/month/year text with slashes is not read as a date and gives null, not an exception.
        assertNull(DateTimeUtils.formatDateFromString("05/03/2024"));
        assertNull(DateTimeUtils.formatDateFromString(null));
    }
}
