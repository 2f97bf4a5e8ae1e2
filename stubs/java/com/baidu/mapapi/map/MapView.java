// Stand-in for the Baidu map SDK's MapView (not rebuilt here): a plain View holding its BaiduMap; a tap reaches the map's click listener with the point under it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap mMap = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mMap.onMapClickListener != null) {
            // 256 px tiles, 2^zoom of them around the world, the status target in the middle
            MapStatus status = mMap.getMapStatus();
            double degreesPerPx = 360.0 / (256 * getResources().getDisplayMetrics().density * Math.pow(2, status.zoom));
            mMap.onMapClickListener.onMapClick(new LatLng(
                    status.target.latitude - (event.getY() - getHeight() / 2f) * degreesPerPx,
                    status.target.longitude + (event.getX() - getWidth() / 2f) * degreesPerPx));
        }
        return true;
    }
}
