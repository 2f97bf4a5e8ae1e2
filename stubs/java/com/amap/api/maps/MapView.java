// Stand-in for the Amap SDK's MapView (not rebuilt here): a plain View holding its AMap; a tap on a marker reaches the marker click listener, elsewhere the map click listener with the point under it.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends View {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        // 256 px tiles, 2^zoom of them around the world, the camera target in the middle
        CameraPosition camera = map.cameraPosition;
        double degreesPerPx = 360.0 / (256 * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom));
        double latitude = camera.target.latitude - (event.getY() - getHeight() / 2f) * degreesPerPx;
        double longitude = camera.target.longitude + (event.getX() - getWidth() / 2f) * degreesPerPx;
        double reach = 24 * getResources().getDisplayMetrics().density * degreesPerPx;
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            LatLng position = marker.options.position;
            if (Math.abs(position.latitude - latitude) < reach && Math.abs(position.longitude - longitude) < reach) {
                if (map.onMarkerClickListener == null || !map.onMarkerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
                return true;
            }
        }
        if (map.onMapClickListener != null) {
            map.onMapClickListener.onMapClick(new LatLng(latitude, longitude));
        }
        return true;
    }
}
