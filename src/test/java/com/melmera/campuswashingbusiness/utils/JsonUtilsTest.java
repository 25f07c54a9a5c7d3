/*
 * Checks JsonUtils on null and empty input, and that a TypeToken map type turns JSON's text keys
 * into Integer keys.
 */
package com.melmera.campuswashingbusiness.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import org.junit.Test;

public class JsonUtilsTest {

    @Test
    public void oddInput() {
        assertEquals("null", JsonUtils.toJson(null));
        Type type = new TypeToken<Map<Integer, String>>() {}.getType();
        assertNull(JsonUtils.fromJson("", type));
        assertNull(JsonUtils.fromJson(null, type));
        assertNull(JsonUtils.fromJson("", Map.class));
        // Gson reads the key "7" as the Integer 7, so get(7) finds the value.
        Map<Integer, String> map = JsonUtils.fromJson("{\"7\":\"a\"}", type);
        assertEquals("a", map.get(7));
    }
}
