package app.core;

import android.content.Context;

import com.baidu.ocr.ui.R;

import g.d.a.b.a;

import java.util.Calendar;

public class DatePickerFactory {

    public static a createDatePicker(Context ctx, String title, g.d.a.d.e listener) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1950, 0, 1);
        endDate.set(endDate.get(Calendar.YEAR), 11, 31);
        a pvTime = new a(ctx, listener);
        pvTime.l(new boolean[]{true, true, true, false, false, false});
        pvTime.e(18);
        pvTime.j(20);
        pvTime.k(title);
        pvTime.f(true);
        pvTime.b(false);
        pvTime.i(0xFF000000);
        pvTime.h(ctx.getResources().getColor(R.color.colorPrimaryDark));
        pvTime.d(ctx.getResources().getColor(R.color.colorPrimaryDark));
        pvTime.g(startDate, endDate);
        pvTime.c(false);
        return pvTime;
    }

    public static a createDatePickerInRange(Context ctx, Calendar startDate, Calendar endDate, String title, g.d.a.d.e listener) {
        a pvTime = new a(ctx, listener);
        pvTime.l(new boolean[]{true, true, true, true, true, false});
        pvTime.e(18);
        pvTime.j(20);
        pvTime.k(title);
        pvTime.f(true);
        pvTime.b(false);
        pvTime.i(0xFF000000);
        pvTime.h(ctx.getResources().getColor(R.color.colorPrimaryDark));
        pvTime.d(ctx.getResources().getColor(R.color.colorPrimaryDark));
        pvTime.g(startDate, endDate);
        pvTime.c(false);
        return pvTime;
    }
}
