/*
 * Lets the user pick a place on a Baidu map and hands it back to the calling activity as a result.
 * initView prepares the map first and only then checks location permission and whether location
 * services are on; if both pass, a location fix centres the map on the user. Tapping the map
 * stores the point in mDestination, drops a marker and reverse-geocodes it, which fills tvLocation
 * and opens a bottom sheet of nearby POIs whose pick sets selectedPoi. Confirm turns selectedPoi,
 * or else the tapped point plus the shown address, into a LocationBean result.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.BaseActivity;
import com.veltevik.intelligentpensionplatform.bean.LocationBean;

import app.presenter.BasePresenter;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SelectLocationActivity extends BaseActivity {
    //百度地图控制器
    public BaiduMap baiduMap;
    //定位客户端
    public LocationClient locationClient;
    //当前位置
    public BDLocation location;
    //目的地
    public LatLng mDestination;

    /**
     * POI picked from the bottom sheet; confirmSelection prefers it over mDestination, and every
     * map tap resets it to null.
     */
    public PoiInfo selectedPoi;

    @BindView(R.id.mapView)
    public MapView mMapView;

    @BindView(R.id.tv_location)
    public TextView tvLocation;

    @Override
    public BasePresenter createPresenter() {
        // No presenter; all of this screen's work runs in the activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_location;
    }

    @Override
    public void initView() {
        setTitle("选择地址");
        // Must run before checkPermissions, because a location fix reaches baiduMap through
        // LocationReceiver and moveMapTo.
        initMap();

        checkPermissions();
    }

    @OnClick({
            R.id.iv_back,
            R.id.btn_confirm
    })
    public void onClickView(View view) {
        // Dispatches the two views whose clicks ButterKnife routes here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm: {
                confirmSelection();
                break;
            }
        }
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        //停止定位客户端（未开始定位时为空）
        if (locationClient != null) {
            locationClient.stop();
        }
        //销毁地图
        baiduMap.setMyLocationEnabled(false);
        // Nulling the field lets LocationReceiver ignore a fix that arrives after destruction.
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView is forwarded the activity's pause and resume so map rendering follows the
        // lifecycle.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    public final void startLocation() {
        // Closed by the first callback in LocationReceiver, whatever that callback carries.
        showDialog("正在定位中...");
        // A new client on each call, kept in the field so onDestroy and the receiver can stop it.
        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(false); //不打开GPS
        option.setCoorType("gcj02"); //设置坐标类型
        // With a 5000 ms span the client keeps reporting until LocationReceiver stops it after the
        // first accepted fix.
        option.setScanSpan(5000);//定位间隔5000毫秒

        locationClient.setLocOption(option);

        LocationReceiver bdLocationListener = new LocationReceiver();
        locationClient.registerLocationListener(bdLocationListener);
        locationClient.start();
        LogUtils.eTag("SelectLocationActivity", "mLocationClient.start()");
    }

    /**
     * 判断位置服务是否开启
     *
     * @return true 表示开启
     */
    public boolean isLocationEnabled() {
        // From API 19 the LOCATION_MODE setting decides; if it cannot be read, location counts as
        // off.
        if (Build.VERSION.SDK_INT >= 19) {//判断是否为android4.4系统或higher
            try {
                return Settings.Secure.getInt(this.getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // Before API 19 any non-empty list of allowed providers counts as enabled.
            String allowedProviders = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(allowedProviders);
        }

    }

    public void checkPermissions() {
        int locationRequestCode = 10006;
        //sdk版本是否大于等于23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            // Both fine and coarse permission must already be held for location to start here.
            if (EasyPermissions.hasPermissions(this, perms)) {
                //开始定位
                startLocationIfEnabled();
            } else {
                // In this branch only the request is made; location is not started.
                EasyPermissions.requestPermissions(this, "需要获取手机定位权限", locationRequestCode, perms);
            }
        } else {
            //开始定位
            startLocationIfEnabled();
        }
    }

    public final void initMap() {
        //获取到地图
        baiduMap = mMapView.getMap();

        // 设置地图缩放级别
        MapStatus.Builder builder = new MapStatus.Builder();
        // Same zoom as moveMapTo, so recentering on the user keeps this scale.
        builder.zoom(14f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        // Needed for setMyLocationData in LocationReceiver to draw the current position.
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置地图点击事件监听
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //得到经纬度后进行反地理编码
                mDestination = latLng;
                // Cleared so that, until a new POI is picked, confirming uses the tapped point and
                // the geocoded address.
                selectedPoi = null;
                // Removes the previous marker, so at most one pin is shown.
                baiduMap.clear();
                LogUtils.e("SelectLocationActivity", "mDestination : " + mDestination);
                BitmapDescriptor b = BitmapDescriptorFactory.fromResource(R.drawable.icon_geo);
                MarkerOptions options = new MarkerOptions().position(mDestination).icon(b);
                baiduMap.addOverlay(options);
                // Reads mDestination, so the field must be set before this call.
                reverseGeocode();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // POI labels get no separate handling here.
                return false;
            }
        });
    }

    public final void startLocationIfEnabled() {
        //判断位置服务是否开启
        if (isLocationEnabled()) {
            startLocation();
        } else {
            //没有开启
            int MY_PERMISSIONS_REQUEST_LOCATION = 10006;
            // Location services are off, so the user is sent to the system location settings
            // instead of starting a fix.
            Intent enableGpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(enableGpsIntent, MY_PERMISSIONS_REQUEST_LOCATION);
            ToastUtils.showLong("请打开位置服务");
        }
    }

    public class LocationReceiver extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.eTag("SelectLocationActivity","onReceiveLocation:"+location);
            // Dismissed before any check, so the dialog also closes for a null or rejected fix.
            dismissDialog();
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            //定位KEY校验失败
            if (location.getLocType() == 505) {
                ToastUtils.showShort("百度定位KEY不存在或者非法，无法使用百度地图定位");
                locationClient.stop();
                return;
            }
            // Only GPS, network and offline fixes are used; any other type returns without
            // stopping the client, so the next scan five seconds later gets another try.
            if (location.getLocType() != BDLocation.TypeGpsLocation
                    && location.getLocType() != BDLocation.TypeNetWorkLocation
                    && location.getLocType() != BDLocation.TypeOffLineLocation) {
                return;
            }
            LogUtils.eTag("SelectLocationActivity", "location city:" + location.getCity() + ", {" + location.getLatitude() + ":" + location.getLongitude() + "}");
            baiduMap.setMyLocationData(locData);
            SelectLocationActivity.this.location = location;
            moveMapTo(location.getLatitude(), location.getLongitude());
            // Stopping after the first accepted fix makes locating one-shot.
            locationClient.stop();

        }
    }

    public final void moveMapTo(double latitude, double longitude) {
        LatLng newLatLng = new LatLng(latitude, longitude);
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(newLatLng)
                .zoom(14f)
                .build());
        // baiduMap is null until initMap has run.
        if (baiduMap != null) {
            baiduMap.animateMapStatus(msu);
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        }
    }

    public final void showPoiBottomSheet(List<PoiInfo> poiList) {
        // 创建BottomSheetDialog
        BottomSheetDialog bottomDialog = new BottomSheetDialog(this);

        // 加载底部弹框布局
        View contentView = View.inflate(this, R.layout.dialog_bottom_poi, null);


        // The dialog is passed in so a selection in the list can close it.
        setupPoiList(contentView, poiList, bottomDialog);

        // 将布局设置给BottomSheetDialog
        bottomDialog.setContentView(contentView);

        // 显示BottomSheetDialog
        bottomDialog.show();

    }

    public final void setupPoiList(View contentView, List<PoiInfo> poiList, Dialog bottomDialog) {
        RecyclerView recycleView = contentView.findViewById(R.id.recycle_view);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        BottomPoiDialogAdapter adapter = new BottomPoiDialogAdapter(poiList);
        recycleView.setAdapter(adapter);
        adapter.setListener(new BottomPoiDialogAdapter.PoiSelectListener() {
            @Override
            public void onPoiSelected(PoiInfo poiInfo) {
                // 在这里处理选中的POI
                selectedPoi = poiInfo;
                // Replaces the reverse-geocoded address with the POI's address and name, e.g.
                // "address name".
                tvLocation.setText(poiInfo.address + " " + poiInfo.name);
                // 关闭BottomSheetDialog
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * 反地理编码
     */
    public final void reverseGeocode() {
        // A new GeoCoder for each tap; it is destroyed in its own reverse-geocode callback.
        GeoCoder geocoder = GeoCoder.newInstance();
        geocoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result != null) {
                    LatLng location = result.getLocation();
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result != null) {
                    String strInfo = result.getAddress();
                    tvLocation.setText(strInfo);
                    // Each reverse result opens a new sheet listing that result's POIs.
                    showPoiBottomSheet(result.getPoiList());
                }
                // Destroyed whether or not a result arrived.
                geocoder.destroy();
            }
        });
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        // Geocodes the point held in mDestination at the moment of the call.
        option.location(mDestination);
        geocoder.reverseGeoCode(option);
    }

    public final void confirmSelection() {
        LocationBean locationBean = new LocationBean();
        // Priority: picked POI, then tapped point with non-empty text. Example: tap, the address
        // fills tvLocation, the user closes the sheet without choosing; the result carries that
        // address and the tap coordinates, and name stays unset.
        if (selectedPoi != null) {
            locationBean.name = selectedPoi.name;
            locationBean.address = selectedPoi.address;
            locationBean.latitude = selectedPoi.location.latitude;
            locationBean.longitude = selectedPoi.location.longitude;
        } else if (!TextUtils.isEmpty(tvLocation.getText().toString()) && mDestination != null) {
            locationBean.address = tvLocation.getText().toString();
            locationBean.latitude = mDestination.latitude;
            locationBean.longitude = mDestination.longitude;
        } else {
            // With neither, the activity stays open and returns nothing.
            ToastUtils.showShort("请选择地址");
            return;
        }
        Intent intent = new Intent();
        // The caller reads the chosen place under "select_result"; putExtra needs LocationBean to
        // be Serializable or Parcelable.
        intent.putExtra("select_result", locationBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
