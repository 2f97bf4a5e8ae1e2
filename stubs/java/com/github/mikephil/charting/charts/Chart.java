// Small replacement for MPAndroidChart (com.github.mikephil.charting), which isn't served: a View holding chart data, drawing it with its legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the no-data text, or lays out the content area from padding and extra offsets, takes a
 * legend row from it and hands the rest to a subclass's drawChart; unlike MPAndroidChart, Chart
 * itself has no touch handling, highlighting or animation.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;
    protected boolean mHighLightPerTapEnabled = true;
    /**
     * Chart never draws it, while MPAndroidChart draws the description text, by default
     * "Description Label", in the lower right corner while it is enabled.
     */
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    /** In dp. */
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Redraws from the data, whose bounds ChartData.notifyDataChanged has computed. */
    public void notifyDataSetChanged() {
        // This only redraws, while MPAndroidChart's charts also recompute their bounds, axes,
        // legend and offsets here.
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Extra space (dp) around the chart. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setTextAlign(Paint.Align.LEFT);
        if (mData == null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        content.set(getPaddingLeft() + dp(mExtraLeftOffset), getPaddingTop() + dp(mExtraTopOffset),
                getWidth() - getPaddingRight() - dp(mExtraRightOffset),
                getHeight() - getPaddingBottom() - dp(mExtraBottomOffset));
        if (mLegend.isEnabled()) {
            drawLegend(canvas, content);
        }
        drawChart(canvas, content);
    }

    /** Draws the data into the content area (what the legend left). */
    protected abstract void drawChart(Canvas canvas, RectF content);

    /** The legend's colours and labels: one per data set. */
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            colors.add(set.getColor(0));
            labels.add(set.getLabel());
        }
    }

    /** One row at the top or bottom; the content area gives up its height. */
    private void drawLegend(Canvas canvas, RectF content) {
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        collectLegend(colors, labels);
        if (labels.isEmpty()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        float form = dp(8);
        float height = Math.max(form, mPaint.getTextSize()) + dp(6);
        boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float centerY = top ? content.top + height / 2 : content.bottom - height / 2;
        float x = content.left;
        for (int i = 0; i < labels.size(); i++) {
            mPaint.setColor(colors.get(i));
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2, centerY, form / 2, mPaint);
            } else {
                canvas.drawRect(x, centerY - form / 2, x + form, centerY + form / 2, mPaint);
            }
            x += form + dp(4);
            String label = labels.get(i) == null ? "" : labels.get(i);
            mPaint.setColor(Color.BLACK);
            canvas.drawText(label, x, centerY + mPaint.getTextSize() / 3, mPaint);
            x += mPaint.measureText(label) + dp(12);
        }
        if (top) {
            content.top += height;
        } else {
            content.bottom -= height;
        }
    }

    /** Draws an entry's value text, centred on (x, y), with its data set's size and formatter. */
    protected void drawValue(Canvas canvas, IDataSet<?> set, Entry e, int dataSetIndex, float value, float x, float y) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(set.getValueFormatter().getFormattedValue(value, e, dataSetIndex, mViewPortHandler), x, y, mPaint);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }
}
