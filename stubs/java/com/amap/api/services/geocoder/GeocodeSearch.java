// Stand-in for the Amap search SDK's GeocodeSearch (not rebuilt here): answers a reverse look-up on the main thread with an address written from the point.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the Amap SDK, no service is asked: the address is the point's coordinates formatted,
     * the code is always success, and the radius and type are ignored.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.point;
        final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(
                String.format(Locale.US, "北纬%.6f 东经%.6f", point.getLatitude(), point.getLongitude())));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
