// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): the x axis; its labels are
// drawn below the bars, at whole x values.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarLineChartBase;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }

    /** Height in pixels that the labels take below the content. */
    public float getLabelSpace(float density) {
        return mEnabled && mDrawLabels ? (mTextSize + 6f) * density : 0f;
    }

    public void render(Canvas c, Paint line, Paint text, BarLineChartBase chart, float xMin, float xMax, float density) {
        if (!mEnabled) {
            return;
        }
        RectF r = chart.getViewPortHandler().getContentRect();
        int first = (int) Math.ceil(xMin);
        int last = (int) Math.floor(xMax);
        int step = Math.max(1, (int) Math.ceil((last - first + 1) / (float) Math.max(1, mLabelCount)));
        for (int x = first; x <= last; x += step) {
            float px = chart.getPixelX(x);
            if (mDrawGridLines) {
                drawGridLine(c, line, px, r.top, px, r.bottom);
            }
            if (mDrawLabels) {
                String label = getLabel(x); // the formatter may set the text colour and size
                text.setColor(mTextColor);
                text.setTextSize(mTextSize * density);
                c.drawText(label, px, r.bottom + (mTextSize + 3f) * density, text);
            }
        }
        if (mDrawAxisLine) {
            line.setColor(mAxisLineColor);
            c.drawLine(r.left, r.bottom, r.right, r.bottom, line);
        }
    }
}
