/*
 * Shows the live status of one aged person's device on an AMap map. initView checks the intent
 * extras, prepares the map and reverse geocoder, then asks the presenter to load the device
 * location and its fences by device code. updateLocation takes a location record, fills step count
 * and battery, moves the camera, drops a marker, refreshes name and time, and starts an
 * asynchronous reverse geocode whose result arrives in onRegeocodeSearched. addFences draws one
 * circle per fence. Clicks open the history track or the safe-area list for the same device, and
 * the map view's lifecycle, including saved state, is forwarded from the activity.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.BaseActivity;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;
import com.veltevik.intelligentpensionplatform.bean.BraceletLocationBean;
import com.veltevik.intelligentpensionplatform.bean.FenceBean;

import app.aged.presenter.AgedStateAmapPresenter;
import app.core.DateUtil;

import java.util.List;

/**
 * 长者的状态页
 */
public class AgedStateAmapActivity extends BaseActivity<AgedStateAmapPresenter> implements GeocodeSearch.OnGeocodeSearchListener {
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
    @BindView(R.id.amapView)
    public MapView mMapView;

    public int agedId;
    /**
     * Optional person record from EXTRA_KEY_CONTENT; it supplies the displayed name, which is
     * empty when the record is absent.
     */
    public AgedBean agedBean;
    /**
     * Key used for both presenter loads and passed on to both follow-up screens.
     */
    public String deviceCode;
    public AMap aMap;
    /**
     * Created in initMap with this activity as its listener; updateLocation relies on it already
     * existing.
     */
    public GeocodeSearch geocodeSearch;

    @Override
    public AgedStateAmapPresenter createPresenter() {
        return new AgedStateAmapPresenter();
    }

    @Override
    public void initView() {
        agedId = getIntent().getIntExtra("EXTRA_KEY_ID", 0);
        agedBean = (AgedBean) getIntent().getSerializableExtra("EXTRA_KEY_CONTENT");
        // Either a positive id or a person record is enough; the screen closes only when both are
        // missing.
        if (agedId <= 0 && agedBean == null) {
            finish();
            return;
        }
        deviceCode = getIntent().getStringExtra("EXTRA_KEY_ID2");
        if (TextUtils.isEmpty(deviceCode)) {
            finish();
            return;
        }
        // initMap must come first, because it creates aMap and geocodeSearch, which the location
        // and fence handlers use.
        initMap();
        // The location and fence loads are started back to back; neither waits for the other.
        presenter.loadLocation(deviceCode);
        presenter.loadFences(deviceCode);
    }

    /**
     * 增加设备覆盖物
     *
     * @param radius    描述地理范围时候，使用米为单位
     */
    public final void addCircleOverlay(double latitude, double longitude, int radius) {
        LatLng point = new LatLng(latitude, longitude);
        // The radius is in metres; fill alpha 0x22 and stroke alpha 0xAA give a faint area with a
        // stronger 3 px edge.
        aMap.addCircle(new CircleOptions()
                .center(point).radius(radius).
                        fillColor(0x22FFA500)//内部颜色
                        .strokeColor(0xAAFFA500)//边框样式
                        .strokeWidth(3)
        );
    }

    public final void addMarkerOverlay(double latitude, double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        MarkerOptions markerOption = new MarkerOptions();
        //设置新的Marker的位置
        markerOption.position(point);
        //设置New Marker 不能移动
        markerOption.draggable(false);
        //设置New Marker 的显示图标
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_jiuyuan)));
        // Marker不贴地显示
        markerOption.setFlat(false);
        // Each call adds a new marker; earlier markers stay on the map.
        aMap.addMarker(markerOption);
    }

    public final void initMap() {
        //去掉定位按钮，地图
        mMapView.onCreate(savedInstanceState);
        // getMap is called only after mMapView.onCreate has received the saved state bundle, which
        // the AMap map view needs before use.
        aMap = mMapView.getMap();
        UiSettings setting = aMap.getUiSettings();
        setting.setMyLocationButtonEnabled(false);//去掉自定位按钮
        aMap.setMyLocationEnabled(false);
        // The camera first goes to a fixed point at zoom 15 through moveCamera, then zoomTo(14) is
        // applied, so the opening view is that point at zoom 14.
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(14);
        moveCamera(34.62051099370204, 112.45384128237674);
        aMap.moveCamera(cameraUpdate);
        // 地址解析功能
        geocodeSearch = new GeocodeSearch(this);
        // Reverse-geocode results are delivered to onRegeocodeSearched on this activity.
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    public final void showAgedInfo() {
        // With no person record, the name is empty, so the title reads only "的生活信息统计".
        String name = agedBean != null ? agedBean.name : "";
        tv_aged_name.setText(name + "的生活信息统计");
        // The time shown is when this method runs, not a time taken from the location record.
        String time = DateUtil.format(DateUtil.FORMAT_YMD_HM, System.currentTimeMillis());
        tv_aged_state_time.setText("时间：" + time);
        tv_aged_location_title.setText(name + "当前所在位置");
    }

    public void addFences(List<FenceBean> fences) {
        // A null or empty list draws nothing; circles already on the map are left as they are.
        if (fences == null || fences.isEmpty()) return;
        for (FenceBean bean : fences)
            addCircleOverlay(bean.latitude, bean.longitude, bean.radius);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aged_state_amap;
    }

    @OnClick({R.id.img_close, R.id.tv_look_history, R.id.img_more, R.id.tv_aged_safe_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_look_history: {
                Intent intent = new Intent(this, HistoryLocusAmapActivity.class);
                intent.putExtra("EXTRA_KEY_ID2", deviceCode);
                startActivity(intent);
                break;
            }
            case R.id.img_more:
                break;
            case R.id.tv_aged_safe_area: {
                // Unlike AgedStateActivity, this screen passes only the device code, with no fence
                // centre or radius.
                Intent intent = new Intent(this, SafeAreaListActivity.class);
                intent.putExtra("EXTRA_KEY_ID2", deviceCode);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 更新老人信息
     */
    public void updateLocation(BraceletLocationBean locationBean) {
        // A null record changes nothing on screen.
        if (locationBean != null) {
            // Reverse geocodes around the point with a 100 m search radius in AMap coordinates;
            // the address arrives later, so the location text can lag behind the marker.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(locationBean.getLat(), locationBean.getLon()), 100, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
            // Appending "" turns the number into text; heart rate and the tv_aged_time field are
            // not set here.
            tv_aged_step_num.setText(locationBean.pedometer + "");
            tv_aged_dev_power.setText(locationBean.battery + "%");

            // The camera centres on the new point at zoom 15 before the marker is added.
            moveCamera(locationBean.getLat(), locationBean.getLon());
            addMarkerOverlay(locationBean.getLat(), locationBean.getLon());
            showAgedInfo();
        }
    }

    /**
     * Sets the target and zoom 15 with no tilt or bearing; the move is immediate, not animated.
     */
    public final void moveCamera(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15f, 0, 0));
        aMap.moveCamera(cameraUpdate);
    }

    /**
     * 地址解析 地址转化成坐标
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 逆地址解析 坐标转化成地址
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // 1000 is AMap's success code; any other code, or a missing address, leaves the previous
        // text unchanged.
        if (i == 1000 && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
            String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            tv_aged_location.setText(addressName);
        }
    }

    /**
     * mMapView is destroyed and nulled before the activity's own teardown; onPause and onResume
     * dereference it without a check, so they rely on running before this.
     */
    @Override
    public void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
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
     * 保存地图当前的状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Forwarding the bundle lets the map restore itself through
        // mMapView.onCreate(savedInstanceState) in initMap.
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
