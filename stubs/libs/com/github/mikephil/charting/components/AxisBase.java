// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): an axis: its line, grid
// lines, labels and their formatter.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawLabels = true;
    protected int mLabelCount = 6;
    protected ValueFormatter mValueFormatter;
    protected int mGridColor = Color.GRAY;
    protected int mAxisLineColor = Color.GRAY;
    protected DashPathEffect mGridDashPathEffect;
    protected Float mAxisMinimum;

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    /** The stand-in spaces labels evenly, so forcing makes no difference. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public String getLabel(float value) {
        // With no formatter the value is cut to an int (2.7 gives "2"); the library never has a
        // null formatter and falls back to a default one that keeps decimals.
        return mValueFormatter == null ? String.valueOf((int) value) : mValueFormatter.getAxisLabel(value, this);
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    /** A grid line in the grid colour, dashed if so set. */
    protected void drawGridLine(Canvas c, Paint line, float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        line.setColor(mGridColor);
        line.setPathEffect(mGridDashPathEffect);
        c.drawPath(path, line);
        line.setPathEffect(null);
    }
}
