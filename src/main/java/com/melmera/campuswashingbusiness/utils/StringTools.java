/*
 * Static helpers that show values in TextViews, check phone, password and IMEI input with
 * whole-string regex matches, read the app's version name, name withdrawal states and mask phone
 * numbers.
 */
package com.melmera.campuswashingbusiness.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;

/**
 * 字符串与文本显示工具
 */
public class StringTools {

    /**
     * 显示 prefix + value；value 为 null 或空时显示空串
     */
    public static void setTextViewValue(TextView textView, Object value, String prefix) {
        String text = value == null ? "" : String.valueOf(value);
        // A value whose string form is empty drops the prefix too: value "" with prefix "Tel: "
        // leaves the view empty.
        textView.setText(text.isEmpty() ? "" : (prefix == null ? "" : prefix) + text);
    }

    /**
     * 大陆手机号
     */
    public static boolean checkPhone(String phone) {
        // matches() must cover the whole string, so only exactly 11 digits with 1 first and 3 to 9
        // second pass; null gives false.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 6-12位，字母和数字都有
     */
    public static boolean checkPassword(String password) {
        // Both lookaheads must hold: "abcdef" and "123456" fail, while "abc123" passes.
        return password != null && password.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,12}");
    }

    /**
     * 15位数字的IMEI
     */
    public static boolean checkimei(String imei) {
        return imei != null && imei.matches("\\d{15}");
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 提现状态：0 审核中，1 审核通过，2 已到账，4 提现失败
     */
    public static String getWithdrawalState(String status) {
        if ("0".equals(status)) {
            return "审核中";
        } else if ("1".equals(status)) {
            return "审核通过";
        } else if ("2".equals(status)) {
            return "已到账";
        } else if ("4".equals(status)) {
            return "提现失败";
        }
        return "";
    }

    /**
     * 手机号中间四位打码：138****1234；其他账号原样返回
     */
    public static String mobileEncrypt(String mobile) {
        // The ^ and $ anchors mean only a string of exactly 11 digits is masked.
        return mobile == null ? null : mobile.replaceAll("^(\\d{3})\\d{4}(\\d{4})$", "$1****$2");
    }
}
