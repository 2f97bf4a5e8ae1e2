/*
 * Preconfigures TimePickerBuilder dialogs with shared text sizes, a black title, primary-dark
 * buttons, tap-outside cancelling and non-looping wheels, and returns the builder so callers can
 * adjust or build it. One variant fixes a date-only range from 1950 to the end of this year; the
 * other takes the caller's range and adds hour and minute wheels.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.veltevik.intelligentpensionplatform.R;

import java.util.Calendar;

public class DatePickerFactory {

    public static TimePickerBuilder createDatePicker(Context ctx, String title, OnTimeSelectListener listener) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so (1950, 0, 1) is 1 January 1950; the time of day stays
        // that of now.
        startDate.set(1950, 0, 1);
        // Month 11, day 31 makes the upper bound 31 December of the current year.
        endDate.set(endDate.get(Calendar.YEAR), 11, 31);
        TimePickerBuilder pvTime = new TimePickerBuilder(ctx, listener);
        // Flags are year, month, day, hour, minute, second, so only the date wheels show.
        pvTime.setType(new boolean[]{true, true, true, false, false, false});
        pvTime.setContentTextSize(18);
        pvTime.setTitleSize(20);
        pvTime.setTitleText(title);
        pvTime.setOutSideCancelable(true);
        pvTime.isCenterLabel(false);
        pvTime.setTitleColor(Color.BLACK);
        pvTime.setSubmitColor(ctx.getResources().getColor(R.color.colorPrimaryDark));
        pvTime.setCancelColor(ctx.getResources().getColor(R.color.colorPrimaryDark));
        pvTime.setRangDate(startDate, endDate);
        pvTime.isCyclic(false);
        return pvTime;
    }

    public static TimePickerBuilder createDatePickerInRange(Context ctx, Calendar startDate, Calendar endDate, String title, OnTimeSelectListener listener) {
        TimePickerBuilder pvTime = new TimePickerBuilder(ctx, listener);
        // Here hour and minute wheels show as well, and the selectable range comes entirely from
        // the caller.
        pvTime.setType(new boolean[]{true, true, true, true, true, false});
        pvTime.setContentTextSize(18);
        pvTime.setTitleSize(20);
        pvTime.setTitleText(title);
        pvTime.setOutSideCancelable(true);
        pvTime.isCenterLabel(false);
        pvTime.setTitleColor(Color.BLACK);
        pvTime.setSubmitColor(ctx.getResources().getColor(R.color.colorPrimaryDark));
        pvTime.setCancelColor(ctx.getResources().getColor(R.color.colorPrimaryDark));
        pvTime.setRangDate(startDate, endDate);
        pvTime.isCyclic(false);
        return pvTime;
    }
}
