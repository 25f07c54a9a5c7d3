/*
 * Rounds amount strings half-up to two decimals, so "1.005" gives "1.01"; null or non-numeric
 * input comes back unchanged.
 */
package com.melmera.campuswashingbusiness.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    /**
     * 金额保留两位小数，如 "123.4" → "123.40"；不是数字时原样返回
     */
    public static String formatNumberStr(String number) {
        try {
            return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return number;
        }
    }
}
