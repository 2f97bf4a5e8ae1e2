// Small replacement for MPAndroidChart (com.github.mikephil.charting), which isn't served: a pie chart (slices, hole, labels, values).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws the one data set as slices clockwise from the top, each sized by its share of the sum,
 * then the hole and each slice's text; a sum of zero or less leaves only the legend.
 */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues = false;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    /** In percent of the radius. */
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mRotateEnabled = true;
    private boolean mDrawEntryLabels = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /**
     * The flag is only stored, because this chart has no touch handling; MPAndroidChart's pie
     * turns under a drag while this is on.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** One legend item per slice. */
    @Override
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        PieDataSet set = mData.getDataSet();
        for (int j = 0; j < set.getEntryCount(); j++) {
            colors.add(set.getColor(j));
            labels.add(set.getEntryForIndex(j).getLabel());
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX();
        float cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sum = 0f;
        for (int j = 0; j < set.getEntryCount(); j++) {
            sum += set.getEntryForIndex(j).getY();
        }
        if (sum <= 0f) {
            return;
        }
        // slices clockwise from the top
        mPaint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        for (int j = 0; j < set.getEntryCount(); j++) {
            float sweep = set.getEntryForIndex(j).getY() / sum * 360f;
            mPaint.setColor(set.getColor(j));
            canvas.drawArc(oval, angle, sweep, true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                mPaint.setColor(mHoleColor);
                mPaint.setAlpha(100);
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            }
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
        }
        // labels and values in the middle of each slice's ring
        float textRadius = mDrawHole ? radius * (1f + mHoleRadiusPercent / 100f) / 2f : radius * 0.7f;
        angle = 270f;
        for (int j = 0; j < set.getEntryCount(); j++) {
            PieEntry e = set.getEntryForIndex(j);
            float sweep = e.getY() / sum * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (textRadius * Math.cos(mid));
            float y = cy + (float) (textRadius * Math.sin(mid));
            if (mDrawEntryLabels && e.getLabel() != null) {
                mPaint.setColor(Color.WHITE);
                mPaint.setTextSize(dp(10));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), x, y, mPaint);
                y += mPaint.getTextSize();
            }
            if (set.isDrawValuesEnabled()) {
                drawValue(canvas, set, e, 0, mUsePercentValues ? e.getY() / sum * 100f : e.getY(), x, y);
            }
            angle += sweep;
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
    }
}
