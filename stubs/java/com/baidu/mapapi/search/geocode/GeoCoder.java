// Stand-in for the Baidu search SDK's GeoCoder (not rebuilt here): answers a reverse look-up on the main thread with an address written from the point and one place there.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        PoiInfo poi = new PoiInfo();
        poi.name = "所选位置";
        poi.address = String.format(Locale.US, "北纬%.6f 东经%.6f", option.location.latitude, option.location.longitude);
        poi.location = option.location;
        List<PoiInfo> poiList = new ArrayList<>();
        poiList.add(poi);
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(poi.address, poiList);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }
}
