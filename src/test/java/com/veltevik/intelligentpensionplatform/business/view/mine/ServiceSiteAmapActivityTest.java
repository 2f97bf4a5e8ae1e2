/*
 * Checks that the service-site map places one marker per stored site, six in all, each with the
 * icon for its site type, and centres the camera at latitude 34.6702 with zoom 13. A tap at the
 * map's centre opens the info window of the marker there, and a second tap closes it. tapTheMiddle
 * sends a single touch-up at the view's centre.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.veltevik.intelligentpensionplatform.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class ServiceSiteAmapActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    public static void tapTheMiddle(View map) {
        // A lone ACTION_UP at half width and half height, with down and event times of 0, is the
        // tap the map handles; no ACTION_DOWN comes before it.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f, 0));
    }

    @Test
    public void eachSiteIsAMarkerWithItsIconAndInfoWindow() {
        ServiceSiteAmapActivity activity = Robolectric.buildActivity(ServiceSiteAmapActivity.class).setup().get();
        // Markers appear after the sites load, so the test waits for all six before reading them.
        BackendRule.await(() -> activity.aMap.markers.size() == 6);
        // 助餐,助洁 / 助浴 / 助医 / 巡护 / 助洁 / 文娱, as the stored sites give their types
        int[] icons = {R.mipmap.zhanweifu_04, R.mipmap.zhanweifu_03, R.mipmap.zhanweifu_02, R.mipmap.zhanweifu_06, R.mipmap.zhanweifu_05, R.mipmap.zhanweifu_02};
        for (int i = 0; i < icons.length; i++) {
            // Icons are compared pixel by pixel with Bitmap.sameAs against the decoded resource,
            // so the same picture matches even as a different object.
            assertTrue("icon of site " + i, activity.aMap.markers.get(i).options.icon.bitmap.sameAs(BitmapFactory.decodeResource(activity.getResources(), icons[i])));
        }
        // The latitude is checked to 1e-9 and the zoom exactly.
        assertEquals(34.6702, activity.aMap.cameraPosition.target.latitude, 1e-9);
        assertEquals(13f, activity.aMap.cameraPosition.zoom, 0f);

        // The first tap opens the info window, filled with the title and address of the site at
        // the centre.
        tapTheMiddle(activity.mMapView);
        assertEquals("西工区颐康助餐点", ((TextView) activity.aMap.infoWindow.findViewById(R.id.tvInfoTitle)).getText().toString());
        assertEquals("洛阳市西工区凯旋路12号", ((TextView) activity.aMap.infoWindow.findViewById(R.id.tvAddress)).getText().toString());
        tapTheMiddle(activity.mMapView);
        // The second tap at the same point closes the window, leaving no marker whose window is
        // open.
        assertNull(activity.aMap.infoWindowMarker);
    }
}
