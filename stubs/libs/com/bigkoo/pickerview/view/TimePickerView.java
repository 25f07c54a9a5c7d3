// Stand-in for com.bigkoo.pickerview's TimePickerView (Android-PickerView, not served): a dialog at the
// bottom of the screen with a WheelView for each field that setType turns on, a title, "取消" and
// "确定". 确定 hands the chosen date, kept within the range, to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /** The last value of month, hour, minute and second (year and day depend on the range and month). */
    private static final int[] LAST = {0, 11, 0, 23, 59, 59};
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private Calendar date;
    private final Calendar start;
    private final Calendar end;
    private final int dividerColor, submitColor, cancelColor, titleSize;
    private final WheelView[] wheels = new WheelView[6];
    private Dialog dialog;
    private TextView title;
    private String titleText = "";

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          Calendar date, Calendar start, Calendar end,
                          int dividerColor, int submitColor, int cancelColor, int titleSize) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.labels = labels;
        this.start = start;
        this.end = end;
        setDate(date);
        this.dividerColor = dividerColor;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        this.titleSize = titleSize;
    }

    /** Puts the wheels on this date (kept within the range) for the next show. */
    public void setDate(Calendar date) {
        this.date = (Calendar) (date.before(start) ? start : date.after(end) ? end : date).clone();
        if (dialog != null) {
            showDate();
        }
    }

    public void setTitleText(String text) {
        titleText = text;
        if (title != null) {
            title.setText(text);
        }
    }

    public void show() {
        if (dialog == null) {
            build();
        }
        title.setText(titleText);
        dialog.show();
    }

    private void build() {
        TextView cancel = new TextView(context);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        cancel.setTextColor(cancelColor);
        title = new TextView(context);
        title.setTextSize(titleSize);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        TextView submit = new TextView(context);
        submit.setId(android.R.id.button1);
        submit.setText("确定");
        submit.setTextColor(submitColor);
        LinearLayout bar = new LinearLayout(context);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            if (type[i]) {
                wheels[i] = new WheelView(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                if (i != 2) {
                    fill(i, i == 0 ? end.get(Calendar.YEAR) : LAST[i]);
                }
            }
        }
        if (wheels[2] != null) {
            for (int i = 0; i < 2; i++) {
                if (wheels[i] != null) {
                    wheels[i].setOnItemSelectedListener(index ->
                            fill(2, chosenMonth().getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
            }
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(bar);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        root.addView(row);
        showDate();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onTimeSelect(selected(), v);
        });
    }

    /** The first value of a field's wheel: the range's first year, day 1, or 0. */
    private int first(int i) {
        return i == 0 ? start.get(Calendar.YEAR) : i == 2 ? 1 : 0;
    }

    /** Fills wheel i with the values first(i)..last, each with its label; months show as 1..12. */
    private void fill(int i, int last) {
        List<String> items = new ArrayList<>();
        for (int v = first(i); v <= last; v++) {
            int shown = i == 1 ? v + 1 : v;
            items.add((i == 0 || shown > 9 ? "" : "0") + shown + (i < labels.length ? labels[i] : ""));
        }
        // A new adapter keeps the wheel's row where it can (a day wheel refilled for a shorter month).
        wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
    }

    /** Turns the wheels to the date; the day wheel first gets the days of the date's month. */
    private void showDate() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                if (i == 2) {
                    fill(2, date.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
                wheels[i].setCurrentItem(date.get(FIELDS[i]) - first(i));
            }
        }
    }

    /** The first day of the year and month on the wheels (or of the given date where there is no wheel). */
    private Calendar chosenMonth() {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 2; i++) {
            if (wheels[i] != null) {
                c.set(FIELDS[i], first(i) + wheels[i].getCurrentItem());
            }
        }
        return c;
    }

    private Date selected() {
        Calendar c = chosenMonth();
        int day = wheels[2] != null ? wheels[2].getCurrentItem() + 1 : date.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) {
            if (wheels[i] != null) {
                c.set(FIELDS[i], wheels[i].getCurrentItem());
            }
        }
        return (c.before(start) ? start : c.after(end) ? end : c).getTime();
    }
}
