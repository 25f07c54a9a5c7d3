/*
 * Measures height with an AT_MOST limit of Integer.MAX_VALUE >> 2, a size that still fits
 * MeasureSpec's size bits, so the grid's height covers every row.
 */
package com.melmera.campuswashingbusiness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 显示全部条目的 GridView（用在 ScrollView 和列表条目里）
 */
public class MyGridview extends GridView {

    public MyGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
