// Stand-in for com.bigkoo.pickerview's TimePickerBuilder (Android-PickerView, not served): collects the
// picker's settings and builds a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};
    private String[] labels = {"", "", "", "", "", ""};
    private Calendar date = Calendar.getInstance();
    private Calendar start = new GregorianCalendar(1900, Calendar.JANUARY, 1);
    private Calendar end = new GregorianCalendar(2100, Calendar.DECEMBER, 31);
    private int dividerColor = 0xFFF0F0F0;
    private int submitColor = 0xFF333333;
    private int cancelColor = 0xFF333333;
    private int titleSize = 16;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute and second get a wheel. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** The units shown after the values of year, month, day, hour, minute and second. */
    public TimePickerBuilder setLabel(String... labels) {
        this.labels = labels;
        return this;
    }

    /** Every row shows its label here. */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        dividerColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        titleSize = size;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /** The picker always shows as a dialog over the current window. */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, labels, date, start, end,
                dividerColor, submitColor, cancelColor, titleSize);
    }
}
