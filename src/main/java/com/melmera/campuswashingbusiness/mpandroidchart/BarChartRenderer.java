/*
 * Draws each bar with rounded top corners over a square base.
 */
package com.melmera.campuswashingbusiness.mpandroidchart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 柱状图渲染：柱子顶部为圆角
 */
public class BarChartRenderer extends com.github.mikephil.charting.renderer.BarChartRenderer {

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        // The radius is at most half the width and at most the height: a bar 20 wide and 100 tall
        // gets 10, so the square fill drawn next starts at max(top + 10, bottom - 10), which is
        // bottom - 10, and covers only the lower 10 px.
        float radius = Math.min(bar.width() / 2f, bar.height());
        c.drawRoundRect(bar, radius, radius, paint);
        // square off the bottom corners
        c.drawRect(bar.left, Math.max(bar.top + radius, bar.bottom - radius), bar.right, bar.bottom, paint);
    }
}
