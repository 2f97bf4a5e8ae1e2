/*
 * Shows the same day-by-day history track on an AMap map. initData checks the key id. initMap then
 * creates the map view and centers it on a fixed default, before initCalendar triggers the first
 * load through updateDate. showLocus converts the day's points, moves the camera to the first one
 * and redraws the line through drawPolyline. The activity passes its pause, resume, save-state and
 * destroy calls on to the map view, and AMap's MapView depends on these.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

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
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.BraceletLocationBean;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.aged.presenter.HistoryLocusAmapPresenter;
import app.core.DateUtil;
import app.core.DatePickerHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 历史轨迹
 **/
public class HistoryLocusAmapActivity extends TitleActivity<HistoryLocusAmapPresenter> {
    @BindView(R.id.amapView)
    public MapView mMapView;
    @BindView(R.id.tv_date)
    public TextView tv_date;

    public AMap aMap;

    public String keyId;
    public Calendar calendar;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_history_amap_locus;
    }

    @Override
    public HistoryLocusAmapPresenter createPresenter() {
        return new HistoryLocusAmapPresenter();
    }

    @Override
    public void initData() {
        setTitleText("历史轨迹");

        // An empty or missing key closes the activity and skips map setup.
        keyId = getIntent().getStringExtra("EXTRA_KEY_ID2");
        if (TextUtils.isEmpty(keyId)) {
            finish();
            return;
        }

        initMap();
        initCalendar();
    }

    /**
     * 高德地图
     */
    public final void initMap() {
        // AMap's MapView must get onCreate before getMap returns a usable map. This call pairs
        // with the onSaveInstanceState forwarding below.
        mMapView.onCreate(savedInstanceState);

        aMap = mMapView.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示

        aMap.setMyLocationEnabled(false);// 隐藏定位蓝点

        CameraUpdate update = CameraUpdateFactory.zoomTo(15);
        aMap.moveCamera(update);

        // Gives the camera a fixed starting point so the screen has a view before any track
        // arrives. The first point of each loaded day replaces it.
        centerMap(34.62051099370204, 112.45384128237674);// 默认中心坐标
    }

    public final void initCalendar() {
        calendar = Calendar.getInstance();
        updateDate();
    }


    public final void updateDate() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        String str = format.format(calendar.getTime());
        tv_date.setText(str);

        // 加载数据
        String dateStr = DateUtil.format(DateUtil.FORMAT_YMD, calendar.getTimeInMillis());
        presenter.loadLocusList("" + keyId, dateStr);
    }

    // 串连各个点

    /**
     * 显示轨迹
     */
    public void showLocus(List<BraceletLocationBean> list) {
        // A null or empty list only clears the map. The camera stays wherever the previous day
        // left it.
        if (list == null || list.isEmpty()) {
            // clear
            aMap.clear();
        } else {
            List<LatLng> points = new ArrayList<>();
            for (BraceletLocationBean locationBean : list) {
                LatLng latLng = new LatLng(locationBean.getLat(), locationBean.getLon());
                points.add(latLng);
            }

            // 默认显示第一个点
            centerMap(list.get(0).getLat(), list.get(0).getLon());

            drawPolyline(points);
        }
    }

    /**
     * Clears all overlays, then adds one line through every point with width 10 and the partly
     * transparent red 0xaaFF0000. The list is passed as given, with no minimum length.
     */
    public final void drawPolyline(List<LatLng> points) {
        // clear
        aMap.clear();

        //构建折线对象
        PolylineOptions polylineOptions = new PolylineOptions()
                .addAll(points)
                .width(10)
                .color(0xaaFF0000);

        aMap.addPolyline(polylineOptions);
    }

    /**
     * 中心点
     */
    public final void centerMap(double lat, double lon) {
        // The CameraPosition takes the target, zoom 15, tilt 0 and bearing 0, so each centering
        // also resets tilt and rotation. moveCamera jumps to the new view without animation.
        LatLng target = new LatLng(lat, lon);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(target, 15, 0, 0));
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    public void onDestroy() {
        // The null check is needed because this field is set to null after destroy, and the view
        // binding's unbind also sets it to null.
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its own state in the same bundle the activity saves.
        mMapView.onSaveInstanceState(outState);
    }

    @OnClick({R.id.btn_prev, R.id.btn_next, R.id.btn_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_prev:
                // Calendar.add rolls over month ends, so stepping forward from 31 January gives 1
                // February.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                updateDate();
                break;
            case R.id.btn_next:
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                updateDate();
                break;
            case R.id.btn_date:
                showDatePicker();
                break;
        }
    }

    public final void showDatePicker() {
        DatePickerHelper.showDatePickerForDate(calendar, getSupportFragmentManager(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                // Only year, month and day change, and updateDate then reloads the track for the
                // new day.
                calendar.set(year, month, day);
                updateDate();
            }
        });
    }

}
