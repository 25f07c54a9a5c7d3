/*
 * Checks SPUtils against Robolectric's application context: a stored value comes back with its own
 * type, and SPUtils and SPUtils2 keep separate stores.
 */
package com.melmera.campuswashingbusiness.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void getReturnsTheStoredValueWhateverTheDefaultsType() {
        SPUtils.put(context, "userid", 7);
        // The int 7 comes back although the default is a String, so get's result follows the
        // stored value's type, not the default's.
        assertEquals(7, SPUtils.get(context, "userid", ""));
        assertEquals("", SPUtils.get(context, "token", ""));
    }

    @Test
    public void clearKeepsSPUtils2() {
        SPUtils.put(context, "token", "t");
        SPUtils2.put(context, "conceal", true);
        SPUtils.clear(context);
        assertEquals("", SPUtils.get(context, "token", ""));
        // The flag written through SPUtils2 survives SPUtils.clear, so clearing one store leaves
        // the other untouched.
        assertEquals(true, SPUtils2.get(context, "conceal", false));
    }
}
