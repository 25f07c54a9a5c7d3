// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): draws a chart's values and
// its highlighted values; the chart draws through the renderer in its mRenderer field.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer {
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    public abstract void drawData(Canvas c);

    /** Draws the highlighted values and stores in each Highlight the point it was drawn at. */
    public abstract void drawHighlighted(Canvas c, Highlight[] indices);
}
