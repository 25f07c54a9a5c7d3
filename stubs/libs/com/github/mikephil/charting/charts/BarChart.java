// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): a bar chart, drawn by a
// renderer.BarChartRenderer unless another renderer is put in mRenderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public BarData getBarData() {
        return mData;
    }

    /** The stand-in draws no bar shadows. */
    public void setDrawBarShadow(boolean enabled) {
    }

    /** The stand-in draws no value texts. */
    public void setDrawValueAboveBar(boolean enabled) {
    }
}
