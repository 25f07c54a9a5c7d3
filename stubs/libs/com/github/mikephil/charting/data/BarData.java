// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): the data sets of a bar chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> mDataSets;
    private static final float BAR_WIDTH = 0.85f;

    public BarData(BarDataSet... dataSets) {
        mDataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() {
        return mDataSets;
    }

    /** Bar width in x units. */
    public float getBarWidth() {
        return BAR_WIDTH;
    }

    public Entry getEntryForHighlight(Highlight h) {
        return mDataSets.get(h.getDataSetIndex()).getEntryForXValue(h.getX());
    }
}
