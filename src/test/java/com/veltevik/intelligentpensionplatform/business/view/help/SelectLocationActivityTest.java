/*
 * Tests the map location picker started from the address form. A setup step grants location
 * permission and turns location on so the picker can get a position. The test taps the map centre,
 * chooses one of the nearby places offered in a bottom sheet and confirms it. It then hands the
 * picker's result back to the form, which must fill only the street address and store the
 * coordinates.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.LocationBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class SelectLocationActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void locationAllowedAndOn() {
        // The picker obtains a current location before anything else, so both permissions are
        // granted and location mode is set to high accuracy before each test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    }

    @Test
    public void picksANearbyPlaceOfTheTappedPointForTheAddress() {
        AddAddressActivity form = AddAddressActivityTest.openForElderWithoutAddress();
        BackendRule.click(form.findViewById(R.id.rl_choose_address));
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        SelectLocationActivity activity = Robolectric.buildActivity(SelectLocationActivity.class, picker.intent).setup().get();
        // Waiting for a location confirms the picker has started locating before the map is used.
        BackendRule.await(() -> activity.location != null);
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, activity.baiduMap.mapType);
        BackendRule.click(activity.findViewById(R.id.btn_confirm));
        // Confirming before any place is picked is refused with a toast.
        assertEquals("请选择地址", BackendRule.lastToast());

        float x = activity.mMapView.getWidth() / 2f;
        float y = activity.mMapView.getHeight() / 2f;
        // An ACTION_UP at the map centre counts as a tap, which looks up the point and opens the
        // sheet of nearby places.
        activity.mMapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("洛阳市西工区中州中路与九都路交叉口", activity.tvLocation.getText().toString());
        // The tap leaves exactly one marker overlay on the map.
        assertEquals(1, activity.baiduMap.overlays.size());
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView places = sheet.findViewById(R.id.recycle_view);
        assertEquals(4, places.getAdapter().getItemCount());
        // Choosing the second of the four places closes the sheet and replaces the shown address
        // with that place's address and name.
        BackendRule.click(EateryListActivityTest.row(places, 1));
        assertFalse(sheet.isShowing());
        assertEquals("洛阳市西工区中州中路288号 洛阳市中心医院", activity.tvLocation.getText().toString());

        BackendRule.click(activity.findViewById(R.id.btn_confirm));
        LocationBean chosen = (LocationBean) shadowOf(activity).getResultIntent().getSerializableExtra("select_result");
        assertEquals("洛阳市中心医院", chosen.name);
        assertEquals(34.6204, chosen.latitude, 0);
        // This runs the picker's result through the form, as the platform would when the picker
        // closes.
        shadowOf(form).receiveResult(picker.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The form keeps the street address without the place name and stores the longitude on its
        // address bean.
        assertEquals("洛阳市西工区中州中路288号", form.et_address.getText().toString());
        assertEquals(112.4490, form.addressBean.longitude, 0);
    }
}
