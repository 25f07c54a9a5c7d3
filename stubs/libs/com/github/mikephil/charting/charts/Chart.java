// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): the base of the charts. It
// holds the animator, the view port, the renderer it draws through, the data, the highlighted values
// and the marker; a tap (ACTION_UP) highlights the value under it or clears the highlight. An
// OnTouchListener set on the view runs before this (View.dispatchTouchEvent).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart extends View {
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected DataRenderer mRenderer;
    protected BarData mData;
    protected Highlight[] mIndicesToHighlight;
    protected IMarker mMarker;
    protected boolean mTouchEnabled = true;
    protected final XAxis mXAxis = new XAxis();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAnimator = new ChartAnimator(animation -> postInvalidate());
    }

    public void setData(BarData data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0;
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateY(durationMillis, easing);
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
        mAnimator.animateXY(durationMillisX, durationMillisY, easing);
    }

    /** The value under the pixel point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        // Any ACTION_UP counts, so a press that moved across the chart highlights where it lifts,
        // and lifting on the value already highlighted keeps it highlighted; the library
        // highlights only on a single tap, and a tap on the highlighted value clears it.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            mIndicesToHighlight = h == null ? null : new Highlight[]{h};
            invalidate();
        }
        return true;
    }

    /** Draws the marker over each highlighted value, at the point its renderer stored. */
    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            if (e != null) {
                mMarker.refreshContent(e, h);
                mMarker.draw(canvas, h.getDrawX(), h.getDrawY());
            }
        }
    }
}
