/*
 * Shows a status screen for one aged person: a Baidu map with a home marker and a circular fence,
 * plus text fields for step count, heart rate, battery and location. initView checks the two
 * intent extras, then sets up the map, fills the text views from fixed literals, sets the home
 * point, fence centre and radius, and draws them. initMap must run before any overlay call because
 * every overlay goes through baiduMap. Clicks open the history track or the safe-area editor,
 * passing the device code or the fence values, and the map view's lifecycle is forwarded from
 * onPause, onResume and onDestroy.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.BaseActivity;

import app.presenter.BasePresenter;

/**
 * 长者的状态页
 */
public class AgedStateActivity extends BaseActivity {
    @BindView(R.id.tv_aged_name)
    public TextView tv_aged_name;
    @BindView(R.id.tv_aged_state_time)
    public TextView tv_aged_state_time;
    @BindView(R.id.tv_aged_step_num)
    public TextView tv_aged_step_num;
    @BindView(R.id.tv_aged_heart_rate)
    public TextView tv_aged_heart_rate;
    @BindView(R.id.tv_aged_dev_power)
    public TextView tv_aged_dev_power;
    @BindView(R.id.tv_aged_location_title)
    public TextView tv_aged_location_title;
    @BindView(R.id.tv_aged_location)
    public TextView tv_aged_location;
    @BindView(R.id.tv_aged_time)
    public TextView tv_aged_time;
    @BindView(R.id.mMapView)
    public MapView mMapView;

    /**
     * Id read from EXTRA_KEY_ID; this class only checks that it is positive and does not use it
     * afterwards.
     */
    public int agedId;
    /**
     * Device code from EXTRA_KEY_ID2; it must be non-empty at start and is forwarded to the
     * history screen.
     */
    public String deviceCode;
    public BaiduMap baiduMap;
    /**
     * Point where the marker is drawn and where the camera is centred.
     */
    public LatLng homeLocation;
    /**
     * Centre of the drawn fence circle; when null, only the marker is drawn and the safe-area
     * screen receives homeLocation instead.
     */
    public LatLng fenceCenter;
    /**
     * Fence radius in metres, the unit addCircleOverlay takes; it is sent to the safe-area screen
     * only when positive.
     */
    public int fenceRadius;

    @Override
    public void initView() {
        // A missing or non-positive id closes the screen before any view or map setup runs.
        agedId = getIntent().getIntExtra("EXTRA_KEY_ID", 0);
        if (agedId <= 0) {
            finish();
            return;
        }
        deviceCode = getIntent().getStringExtra("EXTRA_KEY_ID2");
        // TextUtils.isEmpty treats null and empty alike, so a missing extra also finishes here.
        if (TextUtils.isEmpty(deviceCode)) {
            finish();
            return;
        }
        // The map must exist before drawFenceAndCenter, since the overlay helpers dereference
        // baiduMap without a null check.
        initMap();
        initViews();
        // Home and fence centre start at the same point, so the marker sits in the middle of the
        // 1000 m circle.
        homeLocation = new LatLng(34.6265021344769, 112.46032828414762);
        fenceCenter = new LatLng(34.6265021344769, 112.46032828414762);
        fenceRadius = 1000;
        drawFenceAndCenter();
    }

    /**
     * 增加设备覆盖物
     *
     * @param radius    描述地理范围时候，使用米为单位
     */
    public final void addCircleOverlay(double latitude, double longitude, int radius) {
        LatLng point = new LatLng(latitude, longitude);
        // Fill and stroke share one RGB value; alpha 0x22 keeps the fill faint, while 0xAA makes
        // the 3 px border stand out.
        CircleOptions circleOptions = new CircleOptions()
                .center(point).radius(radius)
                .fillColor(0x22FFA500)//内部颜色
                .stroke((new Stroke(3, 0xAAFFA500)));//边框样式
        baiduMap.addOverlay(circleOptions);
    }

    public final void addMarkerOverlay(double latitude, double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        // The icon comes from a drawable resource; each call adds another marker, and earlier ones
        // stay on the map.
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.map_jiuyuan);
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
        baiduMap.addOverlay(option);
    }

    public final void initMap() {
        baiduMap = mMapView.getMap();

        // Starts at zoom 15, the same level moveMapTo uses, so the later camera move changes only
        // the centre.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(15.0f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        // 设置地图的类型
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    /**
     * Every text here comes from literals; the time line joins a start time and an end time with
     * "--".
     */
    public final void initViews() {
        String name = "张三";
        tv_aged_name.setText(name + "的生活信息统计");
        String time = "2019/09/10 10:56";
        tv_aged_state_time.setText("时间：" + time + "--" + "2019/09/10 16:30");
        // Prefixing "" turns the int into text; passing a bare int to setText would be read as a
        // string resource id.
        tv_aged_step_num.setText("" + 18523);
        tv_aged_heart_rate.setText("" + 72);
        tv_aged_dev_power.setText(60 + "%");
        tv_aged_location_title.setText(name + "当前所在位置");
        String address = "洛阳市洛龙区政和路政府服务大厅三楼";
        tv_aged_location.setText(address);
        String lntTime = "2019/09/10 16:30";
        tv_aged_time.setText(lntTime);
    }

    /**
     * No presenter is created for this screen; everything shown comes from values set in this
     * class.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aged_state;
    }

    @OnClick({R.id.img_close, R.id.tv_look_history, R.id.img_more, R.id.tv_aged_safe_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_look_history: {
                Intent intent = new Intent(this, HistoryLocusActivity.class);
                intent.putExtra("EXTRA_KEY_ID2", deviceCode);
                startActivity(intent);
                break;
            }
            case R.id.img_more:
                break;
            case R.id.tv_aged_safe_area: {
                Intent intent = new Intent(this, SetSafeAreaActivity.class);
                // Sends fenceCenter when it is set, otherwise homeLocation; the radius extra is
                // added only when a fence exists and its radius is positive, e.g. 1000 here.
                intent.putExtra("INTENT_EXTRA_CENTER", fenceCenter == null ? homeLocation : fenceCenter);
                if (fenceCenter != null && fenceRadius > 0) intent.putExtra("INTENT_EXTRA_RADIUS", fenceRadius);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Order is marker, then circle, then camera move; homeLocation must be non-null, or the first
     * call throws.
     */
    public final void drawFenceAndCenter() {
        addMarkerOverlay(homeLocation.latitude, homeLocation.longitude);
        //增加一个设备范围
        if (fenceCenter != null)
            addCircleOverlay(fenceCenter.latitude, fenceCenter.longitude, fenceRadius);
        moveMapTo(homeLocation.latitude, homeLocation.longitude);
    }

    /**
     * The status carries both target and zoom 15, so any zoom the user chose is reset; the null
     * check makes a call before initMap do nothing.
     */
    public final void moveMapTo(double latitude, double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(point).zoom(15f).build());
        if (baiduMap != null) {
            baiduMap.animateMapStatus(u);
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        }
    }

    /**
     * Turns off the location layer, then destroys the map view and clears the field before the
     * activity's own teardown.
     */
    @Override
    public void onDestroy() {
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroy();
    }

    /**
     * The map view must follow the activity's pause and resume; both calls assume mMapView is
     * still set, which holds until onDestroy.
     */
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
}
