/*
 * Shows a long-duration toast with the given text.
 */
package com.melmera.campuswashingbusiness.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void makeLongText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
