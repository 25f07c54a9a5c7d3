/*
 * Keeps typed key-value pairs in the private preferences file share_data. put picks the editor
 * call from the value's runtime class, and get reads the raw stored object from getAll. The
 * package-private SharedPreferences overloads hold that logic, so SPUtils2 can reuse it on another
 * file.
 */
package com.melmera.campuswashingbusiness.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录信息等的本地存储；clear 清空全部
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    /**
     * 按值的类型保存
     */
    public static void put(Context context, String key, Object value) {
        put(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, value);
    }

    /**
     * 取保存的值（其类型为保存时的类型，与默认值的类型无关）；没有时返回默认值
     */
    public static Object get(Context context, String key, Object defaultObject) {
        return get(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, defaultObject);
    }

    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    static void put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // Only Integer, Boolean, Long and Float keep their type; anything else, Double included,
        // is stored as its toString text, so 2.5d comes back as the string "2.5".
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Writing a null string removes the key, so a later get returns the default.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    static Object get(SharedPreferences sp, String key, Object defaultObject) {
        Object value = sp.getAll().get(key);
        return value != null ? value : defaultObject;
    }
}
