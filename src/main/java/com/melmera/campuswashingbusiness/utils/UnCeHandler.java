/*
 * Only takes effect once set as a thread's or the default uncaught-exception handler, and keeps
 * the given context for the process's remaining life.
 */
package com.melmera.campuswashingbusiness.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

/**
 * 未捕获异常：记录日志，重新打开应用的启动页，结束当前进程
 */
public class UnCeHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;

    public UnCeHandler(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("UnCeHandler", "uncaught exception in " + thread.getName(), ex);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // NEW_TASK lets startActivity run from a non-activity context, and CLEAR_TASK drops
            // the old activity stack so the launcher screen starts alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        Process.killProcess(Process.myPid());
        System.exit(1);
    }
}
