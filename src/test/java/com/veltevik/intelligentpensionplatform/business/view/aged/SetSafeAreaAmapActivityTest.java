/*
 * Tests the screen that creates a fence on the map. open starts it with only the bracelet's
 * equipment number, as the list's add button does, with no fence to edit. tapMap sends a tap at
 * the centre of the map view and waits for the tapped point's address. confirmName opens the name
 * dialog and submits a name. The checks follow the order the screen uses: the radius bar sets the
 * circle, then the name and a chosen point are required before a fence is stored.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class SetSafeAreaAmapActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Opened as the list's add button opens it, for 张秀英's bracelet. */
    public static SetSafeAreaAmapActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetSafeAreaAmapActivity.class)
                .putExtra("EXTRA_KEY_ID2", "865012045678901");
        return Robolectric.buildActivity(SetSafeAreaAmapActivity.class, intent).setup().get();
    }

    /** A tap in the middle of the map: the point at the camera's target. */
    public static void tapMap(SetSafeAreaAmapActivity activity) {
        long now = SystemClock.uptimeMillis();
        float x = activity.mMapView.getWidth() / 2f;
        float y = activity.mMapView.getHeight() / 2f;
        activity.mMapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.mMapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        BackendRule.await(() -> activity.address != null);
    }

    public static void confirmName(SetSafeAreaAmapActivity activity, String name) {
        BackendRule.click(activity.findViewById(R.id.tv_confirm));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The name field is the first child of the dialog's custom frame.
        FrameLayout custom = dialog.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(name);
        BackendRule.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aTappedPointNamedIsSavedAsAFence() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        SetSafeAreaAmapActivity activity = open();
        tapMap(activity);
        // Progress 25 gives 1000 metres, matching the other test's values (0 gives 500, 100 gives
        // 2500), which fit 500 + 20 × progress.
        activity.sb_radius.setProgress(25);
        assertEquals(1000, activity.map.circles.get(0).radius, 0);
        assertEquals(1, activity.map.markers.size());

        confirmName(activity, "公司");
        BackendRule.await(() -> "设置成功！".equals(BackendRule.lastToast()));
        JsonObject fence = backend.store().find("fences", "name", "公司");
        assertEquals(1000, fence.get("radius").getAsInt());
        assertEquals(34.62051099370204, fence.get("latitude").getAsDouble(), 1e-9);
        // The stored address is the stored latitude and longitude rounded to six decimals.
        assertEquals("北纬34.620511 东经112.453841", fence.get("address").getAsString());
    }

    @Test
    public void theRadiusStaysBetween500And2500Metres() {
        SetSafeAreaAmapActivity activity = open();
        assertEquals("500米", activity.tv_min_radius.getText().toString());
        assertEquals("2500米", activity.tv_max_radius.getText().toString());
        tapMap(activity);
        // Before the bar is moved the circle has the default 1500-metre radius, 50 on the same
        // scale.
        assertEquals(1500, activity.map.circles.get(0).radius, 0);
        activity.sb_radius.setProgress(0);
        assertEquals(500, activity.map.circles.get(0).radius, 0);
        activity.sb_radius.setProgress(100);
        assertEquals(2500, activity.map.circles.get(0).radius, 0);
    }

    @Test
    public void refusesAnEmptyNameAndAMissingPoint() {
        SetSafeAreaAmapActivity activity = open();
        // The name is checked first, so an empty name is refused even though no point has been
        // chosen yet.
        confirmName(activity, "");
        assertEquals("未输入名称", BackendRule.lastToast());
        confirmName(activity, "公司");
        assertEquals("请先点击地图进行选点", BackendRule.lastToast());
        // The table still holds only the two seeded fences, so neither attempt stored anything.
        assertEquals(2, backend.store().table("fences").size());
    }
}
