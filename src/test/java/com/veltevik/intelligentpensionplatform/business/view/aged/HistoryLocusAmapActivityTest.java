/*
 * Tests the day-by-day track screen. After the login has finished, fixToday adds location rows for
 * today straight into the backend store, and the activity is opened with the bracelet's equipment
 * number as it would be from the state screen. The test checks that the polyline orders the fixes
 * by time, that the camera centres on the first point, and that stepping back a day clears the
 * track and moves the date label.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.JsonObject;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HistoryLocusAmapActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Only the hour and minute are set, so seconds and milliseconds come from the current time;
     * each row gets a fresh id in the "id" column.
     */
    public void fixToday(int minute, String lat, String lon) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, 0);
        time.set(Calendar.MINUTE, minute);
        JsonObject fix = new JsonObject();
        fix.addProperty("equipment", "865012045678901");
        fix.addProperty("lat", lat);
        fix.addProperty("lon", lon);
        fix.addProperty("createTime", time.getTimeInMillis());
        backend.store().insert("locations", "id", fix);
    }

    @Test
    public void drawsTheDaysTrackAndClearsItForADayWithout() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        // The fixes are inserted out of time order (minutes 30, 10, 50) so that the assertions
        // show the track being sorted by time.
        fixToday(30, "39.909000", "116.470000");
        fixToday(10, "39.908000", "116.472000");
        fixToday(50, "39.912000", "116.471000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryLocusAmapActivity.class)
                .putExtra("EXTRA_KEY_ID2", "865012045678901");
        HistoryLocusAmapActivity activity = Robolectric.buildActivity(HistoryLocusAmapActivity.class, intent).setup().get();

        BackendRule.await(() -> !activity.aMap.polylines.isEmpty());
        PolylineOptions track = activity.aMap.polylines.get(0);
        assertEquals(3, track.points.size());
        // Point 0 is the minute-10 fix at 39.908 and point 2 the minute-50 fix at 39.912.
        assertEquals(39.908, track.points.get(0).latitude, 1e-9);
        assertEquals(39.912, track.points.get(2).latitude, 1e-9);
        // 116.472 is the longitude of the earliest fix, so the camera is centred on the start of
        // the track.
        assertEquals(116.472, activity.aMap.cameraPosition.target.longitude, 1e-9);
        assertEquals(new SimpleDateFormat("MM-dd").format(Calendar.getInstance().getTime()), activity.tv_date.getText().toString());

        BackendRule.click(activity.findViewById(R.id.btn_prev));
        // Yesterday has no fixes, so the previous track must be removed rather than kept.
        BackendRule.await(() -> activity.aMap.polylines.isEmpty());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(new SimpleDateFormat("MM-dd").format(yesterday.getTime()), activity.tv_date.getText().toString());
    }
}
