// Stand-in for com.hjq.toast's ToastUtils (Toaster, not served): keeps the application from init and
// shows texts as plain android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
