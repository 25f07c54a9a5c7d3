// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): a y axis: its range (with
// the space kept above the highest value), the horizontal grid, the zero line and the axis line. The
// stand-in draws no y labels.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarLineChartBase;

public class YAxis extends AxisBase {
    private final boolean mLeft;
    /** Percent of the value range kept free above the highest value. */
    protected float mSpaceTop = 10f;
    protected boolean mDrawZeroLine = false;
    protected int mZeroLineColor = Color.GRAY;

    public YAxis(boolean left) {
        mLeft = left;
    }

    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public void setZeroLineColor(int color) {
        mZeroLineColor = color;
    }

    /** {min, max} of the axis for data from dataMin to dataMax. */
    public float[] getRange(float dataMin, float dataMax) {
        float min = mAxisMinimum != null ? mAxisMinimum : Math.min(0f, dataMin);
        float max = Math.max(dataMax, min);
        float range = max > min ? max - min : 1f;
        return new float[]{min, max + range * mSpaceTop / 100f};
    }

    public void render(Canvas c, Paint line, BarLineChartBase chart, float yMin, float yMax) {
        if (!mEnabled) {
            return;
        }
        RectF r = chart.getViewPortHandler().getContentRect();
        if (mDrawGridLines) {
            for (int i = 0; i < mLabelCount; i++) {
                float y = chart.getPixelY(yMin + (yMax - yMin) * i / Math.max(1, mLabelCount - 1));
                drawGridLine(c, line, r.left, y, r.right, y);
            }
        }
        if (mDrawZeroLine) {
            float y = chart.getPixelY(0f);
            line.setColor(mZeroLineColor);
            c.drawLine(r.left, y, r.right, y, line);
        }
        if (mDrawAxisLine) {
            float x = mLeft ? r.left : r.right;
            line.setColor(mAxisLineColor);
            c.drawLine(x, r.top, x, r.bottom, line);
        }
    }
}
