// Small replacement for jzxiang's TimePickerDialog (com.jzxiang.pickerview), which isn't served: a dialog of year, month, day, hour and minute wheels that hands back the chosen time, kept within its range.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    /** The wheels' tags, in FIELDS order; the buttons are tagged "cancel" and "sure". */
    public static final String[] TAGS = {"year", "month", "day", "hour", "minute"};

    private Builder builder;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        Calendar min = calendar(builder.minMillseconds);
        Calendar max = calendar(builder.maxMillseconds);
        Calendar current = calendar(Math.max(builder.minMillseconds, Math.min(builder.maxMillseconds, builder.currentMillseconds)));
        String[] units = {builder.yearText, builder.monthText, builder.dayText, builder.hourText, builder.minuteText};
        // Only the year wheel follows the range in this stub. Months always run 1 to 12 and days 1
        // to 31, whatever the year or range, whereas the library narrows each wheel to the range
        // and to the month's length as the other wheels turn. Here an out-of-range or impossible
        // pick is only pulled back when chosen() reads it; for example, 31 February becomes the
        // last day of February.
        int[] lowest = {min.get(Calendar.YEAR), 1, 1, 0, 0};
        int[] highest = {max.get(Calendar.YEAR), 12, 31, 23, 59};

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(builder.themeColor);
        bar.addView(button(context, builder.cancelString, "cancel"));
        TextView title = new TextView(context);
        title.setText(builder.titleString);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(button(context, builder.sureString, "sure"));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            final String unit = units[i];
            NumberPicker wheel = new NumberPicker(context);
            wheel.setTag(TAGS[i]);
            wheel.setMinValue(lowest[i]);
            wheel.setMaxValue(highest[i]);
            wheel.setValue(current.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            wheel.setWrapSelectorWheel(builder.cyclic);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + unit;
                }
            });
            // Item text color and size are applied only from API 29, where NumberPicker has these
            // setters, and the builder's normal item color is never used. The library colors
            // selected and unselected items on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(builder.wheelItemTextSelectorColor);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.wheelItemTextSize,
                        context.getResources().getDisplayMetrics()));
            }
            wheels[i] = wheel;
            row.addView(wheel);
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /** The time on the wheels, the day kept within its month and the whole within the range. */
    private long chosen() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1, wheels[3].getValue(), wheels[4].getValue());
        picked.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return Math.max(builder.minMillseconds, Math.min(builder.maxMillseconds, picked.getTimeInMillis()));
    }

    private TextView button(Context context, String text, final String tag) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTag(tag);
        button.setTextColor(Color.WHITE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("sure".equals(tag) && builder.callBack != null) {
                    builder.callBack.onDateSet(TimePickerDialog.this, chosen());
                }
                dismiss();
            }
        });
        return button;
    }

    private static Calendar calendar(long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        return calendar;
    }

    public static class Builder {
        private OnDateSetListener callBack;
        private String cancelString = "";
        private String sureString = "";
        private String titleString = "";
        private String yearText = "";
        private String monthText = "";
        private String dayText = "";
        private String hourText = "";
        private String minuteText = "";
        private boolean cyclic = true;
        private long minMillseconds;
        private long maxMillseconds = Long.MAX_VALUE;
        private long currentMillseconds = System.currentTimeMillis();
        private int themeColor = Color.DKGRAY;
        private Type type = Type.ALL;
        private int wheelItemTextNormalColor = Color.GRAY;
        private int wheelItemTextSelectorColor = Color.BLACK;
        private int wheelItemTextSize = 12;

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setCancelStringId(String text) {
            cancelString = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            sureString = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            titleString = text;
            return this;
        }

        public Builder setYearText(String text) {
            yearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            monthText = text;
            return this;
        }

        public Builder setDayText(String text) {
            dayText = text;
            return this;
        }

        public Builder setHourText(String text) {
            hourText = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            minuteText = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        /**
         * The type is kept but never read, so all five wheels always show, unlike the library,
         * which shows only the wheels its type names.
         */
        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            wheelItemTextNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            wheelItemTextSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            wheelItemTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.builder = this;
            return dialog;
        }
    }
}
