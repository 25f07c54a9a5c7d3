// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): a chart with x and y axes.
// It maps values to pixels inside the view port and draws the grid, the data (through mRenderer),
// the highlight, the x labels and the marker. It neither drags nor scales.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public abstract class BarLineChartBase extends Chart {
    protected final YAxis mAxisLeft = new YAxis(true);
    protected final YAxis mAxisRight = new YAxis(false);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mXMin, mXMax, mYMin, mYMax;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /** The stand-in draws no grid background. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** The stand-in draws no borders. */
    public void setDrawBorders(boolean enabled) {
    }

    public float getPixelX(float x) {
        RectF r = mViewPortHandler.getContentRect();
        return r.left + (x - mXMin) / (mXMax - mXMin) * r.width();
    }

    public float getPixelY(float y) {
        RectF r = mViewPortHandler.getContentRect();
        return r.bottom - (y - mYMin) / (mYMax - mYMin) * r.height();
    }

    /** The x range (each value with half a unit on either side) and the left axis' y range. */
    private void calcMinMax() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = xMax = 1f;
            yMin = yMax = 0f;
        }
        mXMin = xMin - 0.5f;
        mXMax = xMax + 0.5f;
        // Both axes get the left axis' range here, so a minimum or top space set on the right axis
        // has no effect; the library gives each axis its own range from the data sets that depend
        // on it.
        float[] y = mAxisLeft.getRange(yMin, yMax);
        mYMin = y[0];
        mYMax = y[1];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        calcMinMax();
        mViewPortHandler.restrainViewPort(getWidth(), getHeight(), getPaddingLeft(), getPaddingTop(),
                getPaddingRight(), getPaddingBottom() + mXAxis.getLabelSpace(density));
        mLinePaint.setStrokeWidth(density);
        mAxisLeft.render(canvas, mLinePaint, this, mYMin, mYMax);
        mAxisRight.render(canvas, mLinePaint, this, mYMin, mYMax);
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        mXAxis.render(canvas, mLinePaint, mTextPaint, this, mXMin, mXMax, density);
        drawMarkers(canvas);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float px, float py) {
        RectF r = mViewPortHandler.getContentRect();
        if (r.width() <= 0) {
            return null;
        }
        float x = mXMin + (px - r.left) / r.width() * (mXMax - mXMin);
        Highlight best = null;
        // A value is found only within half an x unit of the tap, so a tap on a gap between spaced
        // bars gives null; the library takes the closest value within its maximum highlight
        // distance, 500dp unless changed.
        float bestDistance = 0.5f;
        List<BarDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (BarEntry e : sets.get(i).getValues()) {
                float distance = Math.abs(e.getX() - x);
                if (distance <= bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), i);
                }
            }
        }
        return best;
    }
}
