/*
 * Shows the date and amount of the tapped income bar in a marker pinned to the chart top. addData
 * must receive the same list the chart entries were built from, because refreshContent maps an
 * entry's x back to a list index. It keeps that record in curBean for getCurBean.
 */
package com.melmera.campuswashingbusiness.utils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.bean.HomeInComeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益趋势图的标记：显示所点日期和金额，画在图表顶部、所点柱子的正上方
 */
public class CustomMarkerView extends MarkerView {
    private final TextView tv_date;
    private final TextView tv_amount;
    private final List<HomeInComeBean.DataBean> list = new ArrayList<>();
    private HomeInComeBean.DataBean curBean;

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tv_date = findViewById(R.id.tv_date);
        tv_amount = findViewById(R.id.tv_amount);
    }

    public void addData(List<HomeInComeBean.DataBean> data) {
        // Clearing first makes this a replace, not an append; the list holds the same element
        // objects as the caller's list.
        list.clear();
        list.addAll(data);
    }

    public HomeInComeBean.DataBean getCurBean() {
        return curBean;
    }

    // The entries' x values are list positions + 1 (both data sets).
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // An x of 3 reads list index 2; an x below 1 or past the list size throws
        // IndexOutOfBoundsException.
        curBean = list.get((int) e.getX() - 1);
        StringTools.setTextViewValue(tv_date, curBean.getDate(), "");
        StringTools.setTextViewValue(tv_amount, curBean.getAmount(), "¥");
        super.refreshContent(e, highlight);
    }

    // Centred over the bar.
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-getWidth() / 2f, 0);
    }

    // Kept inside the chart horizontally, drawn at the top of the chart.
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = super.getOffsetForDrawingAtPoint(posX, posY);
        // The marker is drawn at posY plus offset.y, so -posY moves it to y 0, the chart top,
        // while the base class's horizontal adjustment stays.
        offset.y = -posY;
        return offset;
    }
}
