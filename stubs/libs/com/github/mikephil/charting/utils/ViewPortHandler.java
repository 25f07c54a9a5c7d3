// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): the chart's size and the
// rectangle the data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth;
    protected float mChartHeight;

    /** Sets the chart's size and the content rectangle left after the given offsets. */
    public void restrainViewPort(float width, float height, float offsetLeft, float offsetTop,
                                 float offsetRight, float offsetBottom) {
        mChartWidth = width;
        mChartHeight = height;
        mContentRect.set(offsetLeft, offsetTop, width - offsetRight, height - offsetBottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float getChartHeight() {
        return mChartHeight;
    }
}
