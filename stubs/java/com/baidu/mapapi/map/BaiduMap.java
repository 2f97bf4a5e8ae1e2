// Stand-in for the Baidu map SDK's map (not rebuilt here): keeps its overlays, status, type, location layer and click listener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    /** The markers, circles and polylines added since the last clear, in order. */
    public final List<OverlayOptions> overlays = new ArrayList<>();
    /** Starts over the centre of Luoyang, the app's default. */
    private MapStatus mMapStatus = new MapStatus(new LatLng(34.62051099370204, 112.45384128237674), 12f);
    public int mapType = MAP_TYPE_NORMAL;
    public boolean myLocationEnabled;
    public MyLocationData myLocationData;
    public OnMapClickListener onMapClickListener;

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public void clear() {
        overlays.clear();
    }

    /** A status leaves the target or zoom it doesn't set as they were. */
    public void setMapStatus(MapStatusUpdate update) {
        MapStatus status = update.mapStatus;
        mMapStatus = new MapStatus(status.target != null ? status.target : mMapStatus.target,
                Float.isNaN(status.zoom) ? mMapStatus.zoom : status.zoom);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }
}
