/*
 * Builds the app's date picker on a themed activity and confirms it twice through the view tagged
 * "submit". The first time the listener must get the date set before showing. The second time a
 * date before the picker's range must come back raised to its lower bound, 1 January 1950.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.veltevik.intelligentpensionplatform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatePickerFactoryTest {

    @Test
    public void confirmHandsBackTheSetDateKeptWithinTheRange() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that the activity is created under the app's theme
        // instead of the default one.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // The listener only collects the dates, so each confirm can be checked by its position in
        // the list.
        final List<Date> picked = new ArrayList<>();
        TimePickerView picker = DatePickerFactory.createDatePicker(activity, "选择迁入日期", new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                picked.add(date);
            }
        }).build();

        Calendar chosen = Calendar.getInstance();
        // Calendar months count from 0, so 4 is May: the date is 17 May 1990. The time of day is
        // left at the current time, and the equality check relies on the picker keeping it.
        chosen.set(1990, 4, 17);
        picker.setDate(chosen);
        picker.show(true);
        assertTrue(picker.isShowing());
        // The confirm button is found by its tag and must close the picker after calling the
        // listener.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertEquals(chosen.getTime(), picked.get(0));
        assertFalse(picker.isShowing());

        Calendar early = Calendar.getInstance();
        // 1 January 1940 lies before the range and is expected back as 1 January 1950.
        early.set(1940, 0, 1);
        picker.setDate(early);
        picker.show(true);
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        Calendar clamped = Calendar.getInstance();
        clamped.setTime(picked.get(1));
        assertEquals(1950, clamped.get(Calendar.YEAR));
        assertEquals(Calendar.JANUARY, clamped.get(Calendar.MONTH));
        assertEquals(1, clamped.get(Calendar.DAY_OF_MONTH));
    }
}
