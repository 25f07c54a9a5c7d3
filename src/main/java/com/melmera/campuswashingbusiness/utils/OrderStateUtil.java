/*
 * Maps an order state code to the name shown for it; only 100, 401, 500, 1000 and 2099 are named,
 * and any other code gives an empty string.
 */
package com.melmera.campuswashingbusiness.utils;

/**
 * 订单状态名称
 */
public class OrderStateUtil {

    public static String getSateName(int state) {
        switch (state) {
            case 100:
                return "待支付";
            case 401:
                return "支付超时";
            case 500:
                return "已支付";
            case 1000:
                return "已完成";
            case 2099:
                return "已退款";
            default:
                return "";
        }
    }
}
