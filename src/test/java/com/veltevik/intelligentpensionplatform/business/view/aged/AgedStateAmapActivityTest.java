/*
 * Opens the elder's location screen from the watch icon on the info page, using the intent that
 * page starts. It waits until the last fix's address text and both fence circles are present, then
 * checks step count, battery, marker, camera and circle radii. It ends by following the history
 * and safe-area links, reading each started intent with LoginActivityTest.nextStarted.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class AgedStateAmapActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheLastFixItsAddressAndTheFences() {
        AgedInfoFragment page = AgedInfoFragmentTest.firstPage();
        BackendRule.click(page.ivWatch);
        Intent intent = LoginActivityTest.nextStarted(page.getActivity());
        AgedStateAmapActivity activity = Robolectric.buildActivity(AgedStateAmapActivity.class, intent).setup().get();

        // Both conditions are awaited together, so every later assertion sees the fix and the
        // fences already loaded.
        BackendRule.await(() -> activity.tv_aged_location.getText().length() > 0 && activity.aMap.circles.size() == 2);
        assertEquals("6532", activity.tv_aged_step_num.getText().toString());
        assertEquals("72%", activity.tv_aged_dev_power.getText().toString());
        assertEquals("张秀英当前所在位置", activity.tv_aged_location_title.getText().toString());
        // The address is printed as latitude and longitude with six decimals each.
        assertEquals("北纬39.908701 东经116.472390", activity.tv_aged_location.getText().toString());
        assertEquals(1, activity.aMap.markers.size());
        // Marker and camera both sit on the last fix.
        assertEquals(39.908701, activity.aMap.markers.get(0).options.position.latitude, 1e-9);
        assertEquals(116.472390, activity.aMap.cameraPosition.target.longitude, 1e-9);
        // Circles keep the fences' order, with radii of 1000 and 1500 metres.
        assertEquals(1000, activity.aMap.circles.get(0).radius, 0);
        assertEquals(1500, activity.aMap.circles.get(1).radius, 0);

        BackendRule.click(activity.findViewById(R.id.tv_look_history));
        Intent history = LoginActivityTest.nextStarted(activity);
        assertEquals(HistoryLocusAmapActivity.class.getName(), history.getComponent().getClassName());
        // The history screen receives the bracelet's equipment number under EXTRA_KEY_ID2.
        assertEquals("865012045678901", history.getStringExtra("EXTRA_KEY_ID2"));
        BackendRule.click(activity.findViewById(R.id.tv_aged_safe_area));
        assertEquals(SafeAreaListActivity.class.getName(), LoginActivityTest.nextStarted(activity).getComponent().getClassName());
    }
}
