// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): what the chart draws over a
// highlighted value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    MPPointF getOffset();

    /** The offset from (posX, posY) at which the marker is drawn. */
    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    /** Fills the marker for the entry and lays it out. */
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
