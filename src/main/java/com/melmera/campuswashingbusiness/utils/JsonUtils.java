/*
 * Thin wrappers over one Gson instance reused by every call; the Type overload handles generic
 * targets such as lists.
 */
package com.melmera.campuswashingbusiness.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 转换；null 转为 "null"，null 或空串解析为 null
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }
}
