// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): a highlighted entry and the
// pixel point (top centre of its bar) where the renderer drew it.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float mX;
    private final int mDataSetIndex;
    private float mDrawX;
    private float mDrawY;

    public Highlight(float x, int dataSetIndex) {
        mX = x;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public void setDraw(float x, float y) {
        mDrawX = x;
        mDrawY = y;
    }

    public float getDrawX() {
        return mDrawX;
    }

    public float getDrawY() {
        return mDrawY;
    }
}
