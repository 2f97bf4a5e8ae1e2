/*
 * Lets the user choose a circular safe area on a Baidu map. A map tap sets the centre, and the
 * seek bar sets a radius between minRadius and maxRadius. Either change redraws one marker and one
 * circle through drawFence. initData pre-fills the centre and radius from intent extras, then
 * syncs the seek bar without losing the exact radius. The map view's lifecycle calls are forwarded
 * from the activity's.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;

import app.presenter.BasePresenter;

public class SetSafeAreaActivity extends TitleActivity {

    /**
     * Radius bounds in metres, shown in the two labels. The seek bar spans this range.
     */
    public int minRadius = 500;
    public int maxRadius = 1500;

    public BaiduMap baiduMap;
    @BindView(R.id.map_view)
    public MapView mMapView;
    @BindView(R.id.tv_min_radius)
    public TextView tv_min_radius;
    @BindView(R.id.tv_max_radius)
    public TextView tv_max_radius;
    @BindView(R.id.sb_radius)
    public SeekBar sb_radius;
    /**
     * Stays null until it comes from an extra or a map tap, and drawFence is only called once it
     * is set.
     */
    public LatLng center;//位置
    public int radius;//距离

    public final void moveCameraTo(double latitude, double longitude) {
        LatLng gps1 = new LatLng(latitude, longitude);
        // Zoom 15 is closer than the 14 used in initMap. The camera only moves once baiduMap
        // exists.
        MapStatus ms = new MapStatus.Builder().target(gps1).zoom(15.0f).build();
        //再new一个MapStatusUpdate
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(ms);
        if (baiduMap != null) {
            baiduMap.animateMapStatus(msu);
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        }

    }

    @Override
    public void initData() {
        setTitleText("设置安全区域");
        tv_min_radius.setText(minRadius + "米");
        tv_max_radius.setText(maxRadius + "米");
        // Progress 0 to 100 maps linearly onto 500 to 1500 m, which is 10 m per step.
        sb_radius.setMax(100);
        sb_radius.setProgress(50);
        sb_radius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The integer division happens first: 1000 / 100 = 10. For example, progress 50
                // gives 500 + 500 = 1000 m, and progress 73 gives 1230 m.
                radius = minRadius + ((maxRadius - minRadius) / 100 * progress);
                if (center != null) {
                    drawFence(center.latitude, center.longitude, radius);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        if (getIntent().hasExtra("INTENT_EXTRA_CENTER")) {
            center = getIntent().getParcelableExtra("INTENT_EXTRA_CENTER");
        }
        if (getIntent().hasExtra("INTENT_EXTRA_RADIUS")) {
            // Without the extra, the radius defaults to the midpoint, (500 + 1500) / 2 = 1000 m.
            radius = getIntent().getIntExtra("INTENT_EXTRA_RADIUS", (minRadius + maxRadius) / 2);
        } else {
            radius = (minRadius + maxRadius) / 2;
        }

        // initMap must come before the setProgress below. A listener callback can reach drawFence,
        // which needs baiduMap.
        initMap();

        // setProgress can fire the listener, which would replace radius with a value rounded to a
        // 10 m step. For example, an extra of 1234 gives progress 73 and then 1230; restoring
        // savedRadius keeps 1234.
        int savedRadius = radius;
        sb_radius.setProgress((radius - minRadius) * 100 / (maxRadius - minRadius));
        radius = savedRadius;

        if (center != null) {
            drawFence(center.latitude, center.longitude, radius);
            moveCameraTo(center.latitude, center.longitude);
        }
    }

    @Override
    public void onDestroy() {
        // My-location is switched off and the map view destroyed before super.onDestroy, and the
        // field is then set to null.
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 画围栏
     */
    public final void drawFence(double latitude, double longitude, int radius) {
        // Clearing removes the previous marker and circle, so only one fence is ever drawn. It
        // also removes any other overlay on the map.
        baiduMap.clear();
        LatLng centerpt = new LatLng(latitude, longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_current_location);
        OverlayOptions ooA = new MarkerOptions().position(centerpt).icon(bitmap);
        baiduMap.addOverlay(ooA);
        OverlayOptions ooCircle = new CircleOptions().center(centerpt)
                .radius(radius)
                .fillColor(0x22FFA500).stroke(new Stroke(3, 0xAAFFA500));
        baiduMap.addOverlay(ooCircle);
    }


    public final void initMap() {
        baiduMap = mMapView.getMap();
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(14f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap moves the centre and keeps the current radius.
                center = latLng;
                drawFence(center.latitude, center.longitude, radius);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_set_safe_area;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
