/*
 * Delegates to SPUtils' package-private overloads with the file share_data2, so stored types and
 * the default-value rule match SPUtils.
 */
package com.melmera.campuswashingbusiness.utils;

import android.content.Context;

/**
 * 不随 SPUtils.clear 清除的本地存储（如隐私政策是否同意）
 */
public class SPUtils2 {
    private static final String FILE_NAME = "share_data2";

    public static void put(Context context, String key, Object value) {
        SPUtils.put(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, value);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return SPUtils.get(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, defaultObject);
    }
}
