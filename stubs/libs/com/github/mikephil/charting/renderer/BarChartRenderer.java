// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): draws the bars of each data
// set in its colour, grown by the animation phases, and a highlighted bar in its highlight colour.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * In this stub, drawData fills each data set in its single colour and draws no bar shadows,
 * borders, stacked bars or value texts, and neither method checks whether a set is visible or can
 * be highlighted, all of which the MPAndroidChart BarChartRenderer handles.
 */
public class BarChartRenderer extends DataRenderer {
    protected final BarChart mChart;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBarRect = new RectF();

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        for (BarDataSet set : data.getDataSets()) {
            mRenderPaint.setColor(set.getColor());
            List<BarEntry> values = set.getValues();
            int count = (int) Math.ceil(values.size() * mAnimator.getPhaseX());
            for (int i = 0; i < count; i++) {
                drawBar(c, barRect(values.get(i), data.getBarWidth()), mRenderPaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        for (Highlight h : indices) {
            BarDataSet set = data.getDataSets().get(h.getDataSetIndex());
            BarEntry e = set.getEntryForXValue(h.getX());
            if (e == null) {
                continue;
            }
            mRenderPaint.setColor(set.getHighLightColor());
            mRenderPaint.setAlpha(set.getHighLightAlpha());
            RectF bar = barRect(e, data.getBarWidth());
            drawBar(c, bar, mRenderPaint);
            h.setDraw(bar.centerX(), bar.top);
        }
    }

    private RectF barRect(BarEntry e, float barWidth) {
        float half = barWidth / 2f;
        mBarRect.set(mChart.getPixelX(e.getX() - half), mChart.getPixelY(e.getY() * mAnimator.getPhaseY()),
                mChart.getPixelX(e.getX() + half), mChart.getPixelY(0));
        return mBarRect;
    }

    /** Draws one bar (its rectangle in pixels); a subclass may change its shape. */
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        c.drawRect(bar, paint);
    }
}
