// Stand-in for the Baidu search SDK's GeoCoder (not rebuilt here): answers a reverse look-up on the main thread from a small table of places, with those within 2 km of the point (nearest first) and the nearest one's address.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the SDK's GeoCoder, which asks Baidu's servers, answers come only from PLACES within 2
 * km, nearest first, or else one place named 所选位置 at the point itself.
 */
public class GeoCoder {
    /** name, address, latitude, longitude */
    private static final Object[][] PLACES = {
            {"王城公园", "洛阳市西工区中州中路312号", 34.6229, 112.4430},
            {"洛阳市中心医院", "洛阳市西工区中州中路288号", 34.6204, 112.4490},
            {"周王城广场", "洛阳市西工区中州中路与九都路交叉口", 34.6195, 112.4545},
            {"金谷园社区服务中心", "洛阳市西工区金谷园路52号", 34.6258, 112.4560},
            {"国贸商城", "北京市朝阳区建国门外大街1号", 39.9093, 116.4590},
            {"SOHO现代城", "北京市朝阳区建国路88号", 39.9087, 116.4690},
            {"华贸中心", "北京市朝阳区建国路81号", 39.9080, 116.4780},
            {"团结湖公园", "北京市朝阳区团结湖南里16号", 39.9280, 116.4700},
    };
    private static final double NEARBY_KM = 2;

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng point = option.location;
        List<PoiInfo> poiList = new ArrayList<>();
        for (Object[] place : PLACES) {
            PoiInfo poi = new PoiInfo();
            poi.name = (String) place[0];
            poi.address = (String) place[1];
            poi.location = new LatLng((Double) place[2], (Double) place[3]);
            if (distanceKm(point, poi.location) <= NEARBY_KM) {
                poiList.add(poi);
            }
        }
        poiList.sort(Comparator.comparingDouble(poi -> distanceKm(point, poi.location)));
        if (poiList.isEmpty()) {
            PoiInfo poi = new PoiInfo();
            poi.name = "所选位置";
            poi.address = String.format(Locale.US, "北纬%.6f 东经%.6f", point.latitude, point.longitude);
            poi.location = point;
            poiList.add(poi);
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(poiList.get(0).address, poiList);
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

    public void destroy() {
        listener = null;
    }

    /**
     * A flat approximation on a 6371 km sphere: from 34.6205, 112.4538 to 王城公园 it gives about 1.02
     * km.
     */
    private static double distanceKm(LatLng a, LatLng b) {
        double x = Math.toRadians(b.longitude - a.longitude) * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
        double y = Math.toRadians(b.latitude - a.latitude);
        return Math.sqrt(x * x + y * y) * 6371;
    }
}
