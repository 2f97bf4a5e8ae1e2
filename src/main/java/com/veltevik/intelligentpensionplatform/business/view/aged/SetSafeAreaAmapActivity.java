/*
 * Lets the user pick a point on an AMap map and a radius on a slider, draws that circle as a safe
 * area around a marker, and submits it through the presenter as a FenceBean under a name typed
 * into a dialog. initData reads the device id and an optional existing fence from the intent, sets
 * up the slider, then calls initMap, which must run before drawFence or moveCameraTo because both
 * use the map field it sets. Map taps and slider moves share selectedPoint and radius and redraw
 * through drawFence, which also starts an asynchronous reverse geocode whose result fills address
 * for saveFence.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.FenceBean;

import app.aged.presenter.SetSafeAreaPresenter;

/**
 * 设置安全区域
 */

public class SetSafeAreaAmapActivity extends TitleActivity<SetSafeAreaPresenter>
        implements GeocodeSearch.OnGeocodeSearchListener {

    public @BindView(R.id.mMapView) MapView mMapView;

    public @BindView(R.id.sb_radius) SeekBar sb_radius;                //滑动条

    public @BindView(R.id.tv_min_radius) TextView tv_min_radius;        //半径最小值
    public @BindView(R.id.tv_max_radius) TextView tv_max_radius;        //半径最大值

    public AMap map;

    /**
     * Fence passed in when editing; only its id, radius and coordinates are read, and its id is
     * copied into the saved bean.
     */
    public FenceBean fence;
    public String equipmentId;

    /**
     * Formatted address of selectedPoint, cleared on each map tap and set only by a
     * reverse-geocode result whose query matches the current point.
     */
    public String address;

    public int minRadius = 500;	// 安全区域半径最小值
    public int maxRadius = 2500;	// 安全区域半径最大值
    /**
     * Current radius in meters; it starts at the midpoint or at the passed fence's radius, and
     * each slider move replaces it with a multiple of 20 from 500 to 2500.
     */
    public int radius;

    /**
     * Null until the user taps the map or a passed fence has positive coordinates; the slider
     * redraw and saveFence both stop with a toast while it is null.
     */
    public LatLng selectedPoint;
    
	public GeocodeSearch geocodeSearch;

    @Override
    public SetSafeAreaPresenter createPresenter() {
        return new SetSafeAreaPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_set_safe_area;
    }

    @Override
    public void initData() {

        // 获取传值
        equipmentId = getIntent().getStringExtra("EXTRA_KEY_ID2");

        // 若无设备ID，返回
        if(TextUtils.isEmpty(equipmentId)) {
            finish();
            return;
        }

        // 若有传值，则进行赋值
        fence = (FenceBean) getIntent().getSerializableExtra("EXTRA_KEY_CONTENT");

        // Midpoint default: (500 + 2500) / 2 = 1500.
        radius = (minRadius + maxRadius) / 2;

        if(fence != null) {
            if(fence.radius > 0) radius = fence.radius;
            // Coordinates count only when both are positive, so a fence with zero latitude or
            // longitude leaves the map waiting for a tap.
            if(fence.latitude > 0 && fence.longitude > 0) {
                selectedPoint = new LatLng(fence.latitude, fence.longitude);
            }
        }

        setTitleText("设置安全区域");

        tv_min_radius.setText(minRadius + "米");
        tv_max_radius.setText(maxRadius + "米");
        // Progress 0..100 maps linearly onto minRadius..maxRadius; radius 1500 gives (1000 * 100 /
        // 2000) = 50. A radius that is not a multiple of 20, say 1510, also shows 50 but stays
        // 1510 until the slider moves.
        sb_radius.setMax(100);

        // 初始化滑动条位置及监听
        sb_radius.setProgress((int) ((radius - minRadius) * 100d / (maxRadius - minRadius)));
        // Registered after setProgress, so the initial positioning does not fire this listener and
        // overwrite the passed fence's own radius.
        sb_radius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // (2000 / 100) is evaluated first, giving 20 m per step: progress 50 yields 500 +
                // 20 * 50 = 1500. The radius is updated even when no point is chosen yet, so it
                // applies to the next tap.
                radius = minRadius + (maxRadius - minRadius) / 100 * progress;

                // 若没有坐标点则提示用户先点击地图进行选点
                if(selectedPoint == null) {
                    ToastUtils.showShort("请先点击地图进行选点");
                    return;
                }

                drawFence(selectedPoint.latitude, selectedPoint.longitude, radius);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}

        });

        // Must come before the drawFence and moveCameraTo calls below, which use map and
        // geocodeSearch.
        initMap();

        if (selectedPoint != null) {
            // 绘制安全区域
            drawFence(selectedPoint.latitude, selectedPoint.longitude, radius);

            // 设置地图中心点放大倍数
            moveCameraTo(selectedPoint.latitude, selectedPoint.longitude);

        } else {
            ToastUtils.showShort("请先点击地图进行选点");
        }
    }

    @OnClick({R.id.tv_confirm})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                showNameInputDialog();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // MapView needs its own lifecycle calls; this and the forwarding in onPause, onResume and
        // onSaveInstanceState keep it in step with the activity.
        if(mMapView != null) {
            mMapView.onDestroy();    // 释放Map占用的资源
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**********************************     自定义方法    ***********************************/

    /**
     * 初始化地图
     */
    public final void initMap() {
        mMapView.onCreate(savedInstanceState);

        map = mMapView.getMap();

        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setMyLocationEnabled(false);

        // 地图显示缩放比例
        CameraUpdate update = CameraUpdateFactory.zoomTo(14);
        map.moveCamera(update);

        // Starts at fixed coordinates at zoom 14; initData moves the camera again when it already
        // has a point.
        moveCameraTo(34.62051099370204, 112.45384128237674);

        map.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                selectedPoint = point;
                // Clearing the old address keeps the previous point's address from being saved
                // with the new point; drawFence then requests a fresh lookup.
                address = null;
                if(selectedPoint != null) {
                    drawFence(selectedPoint.latitude, selectedPoint.longitude, radius);
                }
            }
        });
        
        
    	// drawFence needs geocodeSearch; in initData it runs only after this assignment.
    	geocodeSearch = new GeocodeSearch(this);
	    geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * 设置安全区域设置成功
     */
    public void showSaveSuccess() {
        ToastUtils.showShort("设置成功！");
    }

    /**
     * 弹出地理围栏名称输入框
     */
    public final void showNameInputDialog() {

        // A bare EditText as dialog content; its text is read only when the positive button is
        // pressed, and Cancel just dismisses.
        final EditText et_name = new EditText(this);

        new AlertDialog.Builder(this).setTitle("请输入安全区域名称")
                .setView(et_name)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 保存地理围栏
                        saveFence(et_name.getText().toString());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 根据传入的经纬度移动镜头的中心点
     * @param latitude  纬度
     * @param longitude 经度
     */
    public final void moveCameraTo(double latitude, double longitude) {
        // 设置地图中心点坐标
        LatLng target = new LatLng(latitude, longitude);
        // 设置中心点及缩放比例
        CameraUpdate camera = CameraUpdateFactory.newCameraPosition(new CameraPosition(target, 14, 0, 0));
        // 地图移动
        map.moveCamera(camera);
    }

    /**
     * 发送接口，设置安全区域
     */
    public final void saveFence(String name) {

        // 判断用户是否设置名称
        if(TextUtils.isEmpty(name)) {
            ToastUtils.showShort("未输入名称");
            return;
        }

        // 若没有坐标点则提示用户先点击地图进行选点
        if(selectedPoint== null) {
            ToastUtils.showShort("请先点击地图进行选点");
            return;
        }

        FenceBean bean = new FenceBean();

        // Carries over the id of a passed fence when it is positive; otherwise the bean keeps its
        // default id.
        if (fence != null && fence.id > 0) bean.id = fence.id;

        bean.equipment = equipmentId;
        bean.name = name;
        // This may be null if no reverse-geocode result has arrived yet. It only holds a lookup
        // for the currently selected point.
        bean.address = address;
        bean.latitude = selectedPoint.latitude;
        bean.longitude = selectedPoint.longitude;
        bean.radius = radius;

        // Sent even when address is still null; radius is the value last set by the slider, the
        // passed fence or the default.
        presenter.setFence(bean);

    }

    /**
     * 绘制安全区域
     * @param latitude  纬度
     * @param longitude 经度
     * @param radius    安全半径
     */
    public final void drawFence(double latitude, double longitude, int radius) {

        // 清空旧围栏及定位标志
        map.clear();

        // map.clear() above removes all overlays, so each call leaves one marker and one circle on
        // the map.
        LatLng center = new LatLng(latitude, longitude);

        /* 绘制定位标志 */
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(center);
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.map_position_marker)));
        markerOptions.setFlat(false);
        map.addMarker(markerOptions);

        /* 绘制安全区域 */
        CircleOptions circleOptions = new CircleOptions();// 实例化一个CircleOptions对象
        circleOptions.center(center);                   // 设置圆形的中心点
        // The circle radius is in meters, the same unit as the slider labels.
        circleOptions.radius(radius);                   // 设置圆形的半径
        circleOptions.fillColor(0x22FFA500);          // 设置圆形的填充颜色
        circleOptions.strokeColor(0xAAFFA500);      // 设置圆形的边框颜色
        circleOptions.strokeWidth(3);                   // 设置圆形的边框粗细

        map.addCircle(circleOptions);                  // 在地图上添加这个圆
        
        // Every redraw, including each slider step, issues a new asynchronous reverse geocode for
        // the centre; its result arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(center.latitude,
        		center.longitude), 100, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
		geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
                
        
        
    }

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// A result is kept only when it succeeded and its query point still equals selectedPoint,
		// so a late reply for a previously tapped point cannot overwrite the current address.
		if (rCode== AMapException.CODE_AMAP_SUCCESS) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null
					&& isSelectedPoint(result.getRegeocodeQuery())) {
				address = result.getRegeocodeAddress().getFormatAddress();
				
			}
		}
	}

	private boolean isSelectedPoint(RegeocodeQuery query) {
		// Exact double comparison works because drawFence built the query's LatLonPoint from
		// selectedPoint's own latitude and longitude.
		return query != null && query.getPoint() != null && selectedPoint != null
				&& query.getPoint().getLatitude() == selectedPoint.latitude
				&& query.getPoint().getLongitude() == selectedPoint.longitude;
	}


}
