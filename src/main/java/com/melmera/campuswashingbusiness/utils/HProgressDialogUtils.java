/*
 * Keeps at most one horizontal progress dialog in a static field. Showing a new one dismisses the
 * old one first, setProgress updates it, and cancel dismisses it and clears the field.
 */
package com.melmera.campuswashingbusiness.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 水平进度条对话框（下载进度）
 */
public class HProgressDialogUtils {
    private static ProgressDialog sDialog;

    /**
     * @param isShowSize 是否显示 "进度/100"
     */
    public static void showHorizontalProgressDialog(Context context, String title, boolean isShowSize) {
        cancel();
        sDialog = new ProgressDialog(context);
        sDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sDialog.setTitle(title);
        sDialog.setMax(100);
        // The back key cannot close it, so it closes through cancel or when another dialog is
        // shown.
        sDialog.setCancelable(false);
        if (!isShowSize) {
            sDialog.setProgressNumberFormat(null);
        }
        sDialog.show();
    }

    /**
     * Takes 0 to 100 against setMax(100), and does nothing when no dialog is shown.
     */
    public static void setProgress(int percent) {
        if (sDialog != null) {
            sDialog.setProgress(percent);
        }
    }

    public static void cancel() {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}
