// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): a series of bars with its
// colour and the colour of its highlighted bar.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> mValues;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private int mHighLightColor = Color.BLACK;
    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> values, String label) {
        mValues = values;
        mLabel = label;
    }

    public List<BarEntry> getValues() {
        return mValues;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    /** The stand-in draws no value texts, so only false (the app's setting) is honoured. */
    public void setDrawValues(boolean enabled) {
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }

    /** The first entry at x, or null. */
    public BarEntry getEntryForXValue(float x) {
        for (BarEntry e : mValues) {
            if (e.getX() == x) {
                return e;
            }
        }
        return null;
    }
}
