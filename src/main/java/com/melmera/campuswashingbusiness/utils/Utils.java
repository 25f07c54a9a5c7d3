/*
 * Copies text to the clipboard with a confirmation toast, and filters an EditText so its text
 * stays a plain decimal amount.
 */
package com.melmera.campuswashingbusiness.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class Utils {

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.makeLongText(context, "复制成功");
    }

    /**
     * 金额输入：数字，最多两位小数（替换已有的过滤器，可重复调用）
     */
    public static void inputNumberLimit(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the text as it would read after the edit: kept prefix, inserted source,
                // kept suffix.
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                // null accepts the edit and "" discards it: appending 5 to "12.34" gives "12.345"
                // and is refused, while "", "." and "12." pass.
                return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
            }
        }});
    }
}
