/*
 * Lays children out left to right in wrapping rows. onMeasure measures all children first, then
 * runs flow without placing them to find the width and height used. onLayout runs the same flow
 * with the final inner width and places each child, so both passes break rows alike when the
 * widths agree.
 */
package com.melmera.campuswashingbusiness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melmera.campuswashingbusiness.utils.ScreenUtils;

/**
 * 自动换行的布局：子 View 从左到右排列，放不下时换行，横竖间距 8dp
 */
public class WarpLinearLayout extends ViewGroup {
    private final int space;

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = ScreenUtils.dip2px(context, 8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // An UNSPECIFIED width puts every child on one row; otherwise rows get the spec size minus
        // horizontal padding.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int[] size = flow(maxWidth, false);
        setMeasuredDimension(
                resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Places the children in rows no wider than maxWidth; returns the width and height used.
     */
    private int[] flow(int maxWidth, boolean layout) {
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // x > 0 means the row already holds a child, so a child wider than maxWidth still
            // starts on the current row instead of leaving an empty one.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + space;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            width = Math.max(width, x + w);
            rowHeight = Math.max(rowHeight, h);
            // With widths 100 and 60, maxWidth 200 and space 22, x becomes 122, and 122 + 60 fits,
            // so both share a row and width is 182, without the trailing gap.
            x += w + space;
        }
        return new int[]{width, y + rowHeight};
    }
}
