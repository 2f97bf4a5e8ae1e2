// Small replacement for Android-PickerView (com.bigkoo.pickerview), which isn't served: a dialog of number wheels holding a date within a range.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Takes startDate and endDate as required Calendars, whereas Android-PickerView falls back to a
 * default year range when no range is set.
 */
public class TimePickerView {
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final boolean cyclic;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Dialog dialog;
    private Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar startDate,
                          Calendar endDate, boolean cyclic, boolean centerLabel, boolean outSideCancelable,
                          String title, int titleColor, int titleSize, int submitColor, int cancelColor,
                          int contentTextSize) {
        this.listener = listener;
        this.startDate = (Calendar) startDate.clone();
        this.endDate = (Calendar) endDate.clone();
        this.cyclic = cyclic;
        this.date = clamp(Calendar.getInstance());

        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TAG_SUBMIT.equals(v.getTag())) {
                    returnData();
                }
                dismiss();
            }
        };
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(context, "取消", TAG_CANCEL, cancelColor, onClick));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(titleSize);
        titleView.setGravity(Gravity.CENTER);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(button(context, "确定", TAG_SUBMIT, submitColor, onClick));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= type.length || !type[i]) {
                continue;
            }
            final int field = FIELDS[i];
            final String label = centerLabel ? "" : LABELS[i];
            NumberPicker picker = new NumberPicker(context);
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (field == Calendar.MONTH ? value + 1 : value) + label;
                }
            });
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onPicked(field, newVal);
                }
            });
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
            pickers[i] = picker;
            wheels.addView(picker);
            if (centerLabel) {
                TextView labelView = new TextView(context);
                labelView.setText(LABELS[i]);
                labelView.setTextSize(contentTextSize);
                wheels.addView(labelView);
            }
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        refresh();
    }

    /**
     * Puts the wheels on the date, kept within the range; null stands for now.
     */
    public void setDate(Calendar date) {
        this.date = clamp(date == null ? Calendar.getInstance() : (Calendar) date.clone());
        refresh();
    }

    public void show() {
        show(true);
    }

    /**
     * withAnim is ignored in this stub, unlike Android-PickerView, where it chooses whether the
     * picker animates in.
     */
    public void show(boolean withAnim) {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private void returnData() {
        if (listener != null) {
            // Shown without a view, the library hands back no clicked view.
            listener.onTimeSelect(date.getTime(), null);
        }
    }

    private void onPicked(int field, int value) {
        Calendar picked = (Calendar) date.clone();
        int day = picked.get(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, 1);
        picked.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        date = clamp(picked);
        refresh();
    }

    private Calendar clamp(Calendar value) {
        if (value.before(startDate)) {
            return (Calendar) startDate.clone();
        }
        if (value.after(endDate)) {
            return (Calendar) endDate.clone();
        }
        return value;
    }

    /**
     * Gives each wheel the range that the fields above it allow, and the held value.
     */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = date.get(field);
            int min = atStart ? startDate.get(field) : date.getActualMinimum(field);
            int max = atEnd ? endDate.get(field) : date.getActualMaximum(field);
            atStart = atStart && value == min;
            atEnd = atEnd && value == max;
            NumberPicker picker = pickers[i];
            if (picker != null) {
                picker.setMinValue(0);
                picker.setMaxValue(max);
                picker.setMinValue(min);
                picker.setWrapSelectorWheel(cyclic);
                picker.setValue(value);
            }
        }
    }

    private static TextView button(Context context, String text, String tag, int color, View.OnClickListener onClick) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTag(tag);
        button.setTextColor(color);
        button.setTextSize(17);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(onClick);
        return button;
    }
}
