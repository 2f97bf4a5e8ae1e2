// Small replacement for MPAndroidChart (com.github.mikephil.charting), which isn't served: a chart on x and y axes, with grid and axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis();
    protected YAxis mAxisRight = new YAxis();
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    /** The values at the edges of the content area, and the area, while drawing. */
    protected float mMinX, mMaxX, mMinY, mMaxY;
    protected RectF mContent;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    /** Room left and right of the data on the x axis (bars need half their width). */
    protected float xMargin() {
        return 0f;
    }

    /** Draws the data sets; px and py place a value in the content area. */
    protected abstract void drawData(Canvas canvas);

    protected float px(float x) {
        return mContent.left + (x - mMinX) / (mMaxX - mMinX) * mContent.width();
    }

    protected float py(float y) {
        return mContent.bottom - (y - mMinY) / (mMaxY - mMinY) * mContent.height();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        float[] x = range(mXAxis, mData.getXMin() - xMargin(), mData.getXMax() + xMargin(), 0f);
        // Every data set is scaled on the left axis here, while MPAndroidChart gives each y axis
        // its own range and scales each set on the axis it depends on.
        float[] y = range(mAxisLeft, mData.getYMin(), mData.getYMax(), 0.1f);
        mMinX = x[0];
        mMaxX = x[1];
        mMinY = y[0];
        mMaxY = y[1];
        List<Float> xTicks = ticks(mXAxis, mMinX, mMaxX);
        List<Float> yTicks = ticks(mAxisLeft, mMinY, mMaxY);

        // room for the labels
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float yLabelWidth = 0f;
        for (float v : yTicks) {
            yLabelWidth = Math.max(yLabelWidth, mPaint.measureText(mAxisLeft.getValueFormatter().getFormattedValue(v, mAxisLeft)));
        }
        if (mAxisLeft.isEnabled()) {
            content.left += yLabelWidth + dp(6);
        }
        if (mAxisRight.isEnabled()) {
            content.right -= yLabelWidth + dp(6);
        }
        float xLabelHeight = dp(mXAxis.getTextSize()) + dp(6);
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (mXAxis.isEnabled()) {
            if (xBottom) {
                content.bottom -= xLabelHeight;
            } else {
                content.top += xLabelHeight;
            }
        }
        mContent = content;

        // grid, axis lines and labels
        mPaint.setStrokeWidth(dp(1));
        for (float v : yTicks) {
            float py = py(v);
            // Grid lines come only from the left axis here, while in the library the right axis
            // can draw its own.
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, py, content.right, py, mPaint);
            }
            String label = mAxisLeft.getValueFormatter().getFormattedValue(v, mAxisLeft);
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            if (mAxisLeft.isEnabled()) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, content.left - dp(3), py + mPaint.getTextSize() / 3, mPaint);
            }
            // The right axis repeats the left axis's tick values and formatter here, while in the
            // library it labels its own range with its own formatter.
            if (mAxisRight.isEnabled()) {
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, content.right + dp(3), py + mPaint.getTextSize() / 3, mPaint);
            }
        }
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        for (float v : xTicks) {
            float px = px(v);
            if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(px, content.top, px, content.bottom, mPaint);
            }
            if (mXAxis.isEnabled()) {
                mPaint.setColor(Color.DKGRAY);
                float ly = xBottom ? content.bottom + xLabelHeight - dp(3) : content.top - dp(5);
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(v, mXAxis), px, ly, mPaint);
            }
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setColor(Color.GRAY);
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mPaint);
        }
        if (mXAxis.isEnabled()) {
            float ly = xBottom ? content.bottom : content.top;
            canvas.drawLine(content.left, ly, content.right, ly, mPaint);
        }

        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restore();
    }

    /** The axis' own minimum and maximum where set, else the data's with some space. */
    private static float[] range(AxisBase axis, float dataMin, float dataMax, float space) {
        if (dataMin > dataMax) {
            // no entries
            dataMin = 0f;
            dataMax = 1f;
        }
        float spread = dataMax - dataMin;
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : dataMin - spread * space;
        float max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : dataMax + spread * space;
        if (max <= min) {
            // a single value, or bounds crossed: one unit of room
            if (axis.isAxisMinCustom()) {
                max = min + 1f;
            } else if (axis.isAxisMaxCustom()) {
                min = max - 1f;
            } else {
                min -= 1f;
                max += 1f;
            }
        }
        return new float[]{min, max};
    }

    /** About six label values at a round step (never below the axis' granularity). */
    private static List<Float> ticks(AxisBase axis, float min, float max) {
        double raw = (max - min) / 6.0;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        int digit = (int) Math.ceil(raw / magnitude - 1e-9);
        double interval = (digit > 5 ? 10 : digit) * magnitude;
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        List<Float> values = new ArrayList<>();
        double first = Math.ceil(min / interval - 1e-9) * interval;
        for (int i = 0; first + i * interval <= max + interval * 1e-6; i++) {
            float v = (float) (first + i * interval);
            values.add(v == 0f ? 0f : v);
        }
        return values;
    }
}
