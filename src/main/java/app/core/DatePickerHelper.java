package app.core;

import androidx.fragment.app.FragmentManager;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public class DatePickerHelper {
    /**
     * Set once when the class loads, so after midnight it still holds the earlier day.
     */
    public static final Calendar today = Calendar.getInstance();

    /**
     * 根据给定的时间创建日期选择对话框
     */
    public static void showDatePickerForDate(Calendar cal, FragmentManager fragmentManager,
                                             DatePickerDialog.OnDateSetListener lsn) {
        // 注意：month 取值为0到11
        DatePickerDialog dpd = DatePickerDialog
                .newInstance(lsn, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
        // 日期选择风格
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        // Calendar.DATE is the day of the month. The month passed above is 0 to 11, so March is 2.
        dpd.show(fragmentManager, "Datepickerdialog");
    }

    /**
     * 创建日期选择对话框，以今天为默认选择日期
     */
    public static void showDatePickerForToday(FragmentManager fragmentManager, DatePickerDialog.OnDateSetListener listener) {
        // 注意：month 取值为0到11
        DatePickerDialog dpd = DatePickerDialog
                .newInstance(listener, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));
        // This picker uses the VERSION_1 style, unlike showDatePickerForDate.
        dpd.setVersion(DatePickerDialog.Version.VERSION_1);
        dpd.show(fragmentManager, "Datepickerdialog");
    }
}
