/*
 * Opens the detail-and-health screen with the exact intent that the elder info page starts, so the
 * extras under test are the page's own. The detail button should land on tab 0 and a health row on
 * tab 1. Each tab's fragment loads its data asynchronously, so every test awaits a loaded field
 * before asserting. recreate then simulates a system recreation through the controller and finds
 * the restored fragment by type, showing that the tab rebuilds its request from saved state rather
 * than from the old instance.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class AgedDetailAndHealthActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theDetailTabShowsTheEldersRecord() {
        // Starting from the info page means the intent carries whatever extras that page supplies,
        // not extras built by the test.
        AgedInfoFragment page = AgedInfoFragmentTest.firstPage();
        BackendRule.click(page.rootView.findViewById(R.id.bt_health_detail));
        Intent intent = LoginActivityTest.nextStarted(page.getActivity());
        // Robolectric records started intents without launching them, so the test builds the
        // activity from the captured intent.
        ActivityController<AgedDetailAndHealthActivity> controller = Robolectric.buildActivity(AgedDetailAndHealthActivity.class, intent).setup();
        AgedDetailAndHealthActivity activity = controller.get();
        assertEquals(0, activity.vpDetail.getCurrentItem());

        AgedDetailFragment detail = (AgedDetailFragment) activity.fragments.get(0);
        // agedBean is filled in only once the request answers, and the views are set from it.
        BackendRule.await(() -> detail.agedBean != null);
        assertEquals("张秀英", detail.tvAgedName.getText().toString());
        assertEquals("82岁", detail.tvAgedAge.getText().toString());
        assertEquals("女", detail.tvAgedSex.getText().toString());
        assertEquals("13601010001", detail.tvAgedPhoneNum.getText().toString());
        assertEquals("高龄老人", detail.tvAgedCategory.getText().toString());

        // Recreated by the system, the tab still asks for this elder.
        AgedDetailFragment restored = recreate(controller, AgedDetailFragment.class);
        BackendRule.await(() -> restored.agedBean != null);
        assertEquals("张秀英", restored.tvAgedName.getText().toString());
    }

    /** The tab of the given type as the system restores it after it recreates the activity. */
    static <T> T recreate(ActivityController<AgedDetailAndHealthActivity> controller, Class<T> type) {
        controller.recreate();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type + " was not restored");
    }

    @Test
    public void aHealthRowOpensTheHealthTabWithItsCharts() {
        AgedInfoFragment page = AgedInfoFragmentTest.firstPage();
        // Child 1 of the health list is the heart-rate row, so the screen opens on the health tab.
        BackendRule.click(page.swipeTarget.getChildAt(1));
        Intent intent = LoginActivityTest.nextStarted(page.getActivity());
        ActivityController<AgedDetailAndHealthActivity> controller = Robolectric.buildActivity(AgedDetailAndHealthActivity.class, intent).setup();
        AgedDetailAndHealthActivity activity = controller.get();
        assertEquals(1, activity.vpDetail.getCurrentItem());

        AgedHealthFragment health = (AgedHealthFragment) activity.fragments.get(1);
        // The value text stays empty until the health data arrives.
        BackendRule.await(() -> health.tv_health_heart_rate_value.getText().length() > 0);
        assertEquals(View.VISIBLE, health.ll_health_heart_rate.getVisibility());
        assertEquals("76bpm", health.tv_health_heart_rate_value.getText().toString());
        assertEquals("128/82mmHg", health.tv_health_blood_pressure_value.getText().toString());
        assertEquals("97%", health.tv_health_blood_oxygen_value.getText().toString());
        LineDataSet heartRates = (LineDataSet) ((LineData) health.lc_health_heart_rate.getData()).getDataSetByIndex(0);
        assertEquals(7, heartRates.getEntryCount());
        assertEquals(74f, heartRates.getEntryForIndex(0).getY(), 0f);
        // The x-axis formatter turns index 6, the last of the seven points, into the "12-01"
        // label.
        assertEquals("12-01", health.lc_health_heart_rate.getXAxis().getValueFormatter().getFormattedValue(6, null));
        // Dataset index 1 of the blood-pressure chart holds the diastolic values, the lower of
        // each pair.
        LineDataSet diastolic = (LineDataSet) ((LineData) health.lc_health_blood_pressure.getData()).getDataSetByIndex(1);
        assertEquals(80f, diastolic.getEntryForIndex(0).getY(), 0f);

        // Recreated by the system, the tab still loads this bracelet's data and opens heart rate.
        AgedHealthFragment restored = recreate(controller, AgedHealthFragment.class);
        BackendRule.await(() -> restored.tv_health_heart_rate_value.getText().length() > 0);
        assertEquals(View.VISIBLE, restored.ll_health_heart_rate.getVisibility());
    }
}
