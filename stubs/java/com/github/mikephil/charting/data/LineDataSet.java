// Small replacement for MPAndroidChart (com.github.mikephil.charting), which isn't served: a line's entries, line width and point circles.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Holds the line settings LineChart reads; unlike MPAndroidChart, Mode has only LINEAR, and
 * getCircleColor gives one colour whatever the index.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    /** How the points are joined: straight lines. */
    public enum Mode {
        LINEAR
    }

    private Mode mMode = Mode.LINEAR;
    /** In dp. */
    private float mLineWidth = 2.5f;
    private int mCircleColor = Color.rgb(140, 234, 255);
    /** In dp. */
    private float mCircleRadius = 8f;
    private boolean mDrawCircleHole = true;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    @Override
    public int getCircleColor(int index) {
        return mCircleColor;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }
}
