// Small replacement for LabelsView (com.donkingliang.labels), which isn't served: label chips laid out in wrapping rows, each ticked or unticked by a tap.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {

    private final int gap;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap between labels and rows and the label padding are fixed here, while the library
        // reads them from XML attributes.
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    /** Replaces the labels with these texts, none ticked. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        for (String text : labels) {
            TextView label = new TextView(getContext());
            label.setText(text);
            label.setPadding(gap * 2, gap, gap * 2, gap);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(v, !v.isSelected());
                }
            });
            select(label, false);
            addView(label);
        }
    }

    /** The texts of the ticked labels, in label order. */
    public List<String> getSelectLabelDatas() {
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) selected.add(((TextView) getChildAt(i)).getText().toString());
        }
        return selected;
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            select(getChildAt(i), false);
        }
    }

    /**
     * The colours of ticked and unticked labels are fixed in this stub, unlike the library, which
     * takes them from the labelTextColor and labelBackground attributes.
     */
    private void select(View label, boolean selected) {
        label.setSelected(selected);
        ((TextView) label).setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        label.setBackgroundColor(selected ? 0xFF1E88E5 : 0xFFEEEEEE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            width = Math.max(width, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
