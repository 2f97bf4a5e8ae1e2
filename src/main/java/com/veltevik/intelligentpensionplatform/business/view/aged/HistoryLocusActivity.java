/*
 * Shows one day of a bracelet's location history as a line on a Baidu map, with buttons to step a
 * day back or forward and a dialog to pick any date. initData reads the key id, sets up the map
 * and then the calendar. Each calendar change goes through updateDate, which relabels the date and
 * asks the presenter for that day's points. showLocus turns a list of BraceletLocationBean into
 * map points, centers on the first one and hands them to drawPolyline. The map and calendar fields
 * are shared by all these methods, and the activity passes its pause, resume and destroy calls on
 * to the map view.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.BraceletLocationBean;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.aged.presenter.HistoryLocusPresenter;
import app.core.DateUtil;
import app.core.DatePickerHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 历史轨迹
 **/
public class HistoryLocusActivity extends TitleActivity<HistoryLocusPresenter> {
    @BindView(R.id.mapView)
    public MapView mMapView;
    @BindView(R.id.tv_date)
    public TextView tv_date;

    public BaiduMap baiduMap;

    /**
     * Id of the tracked person or device, read from the intent; initData makes sure it is
     * non-empty before any load is requested.
     */
    public String keyId;
    /**
     * The day currently shown. The prev and next buttons and the date picker all change this one
     * instance in place.
     */
    public Calendar calendar;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_history_locus;
    }

    @Override
    public HistoryLocusPresenter createPresenter() {
        return new HistoryLocusPresenter();
    }

    @Override
    public void initData() {
        setTitleText("历史轨迹");

        // Without a key there is nothing to load, so the screen closes before the map or calendar
        // are touched.
        keyId = getIntent().getStringExtra("EXTRA_KEY_ID2");
        if (TextUtils.isEmpty(keyId)) {
            finish();
            return;
        }

        // initMap runs first because initCalendar triggers the first load right away, and
        // showLocus needs baiduMap to exist.
        initMap();
        initCalendar();
    }

    public final void initMap() {
        baiduMap = mMapView.getMap();

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(15.0f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        baiduMap.setMyLocationEnabled(false);

        // 写死地图样式
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }

            /**
             * 地图内 Poi 被点击。
             *
             * @param mapPoi 被点击的 poi 信息。
             */
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    public final void initCalendar() {
        calendar = Calendar.getInstance();
        updateDate();
    }


    public final void updateDate() {
        // The label shows only month and day, so 5 March becomes 03-05, while the request below is
        // built from the full date.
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
        // A null or empty day wipes the previous day's line, so stale points are not left on
        // screen.
        if (list == null || list.isEmpty()) {
            // clear
            baiduMap.clear();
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
     * Every call clears all overlays first, so only one day's line is ever visible. With fewer
     * than two points only the clear happens, so a one-point day shows an empty map centered on
     * that point.
     */
    public final void drawPolyline(List<LatLng> points) {
        // clear
        baiduMap.clear();

        if (points.size() < 2) {
            return;
        }

        // Width 10 with the ARGB colour 0xaaFF0000, a partly transparent red.
        PolylineOptions polylineOptions = new PolylineOptions()
                .width(10).color(0xaaFF0000).points(points);

        baiduMap.addOverlay(polylineOptions);
    }

    /**
     * 中心点
     */
    public final void centerMap(double lat, double lon) {
        LatLng latLng = new LatLng(lat, lon);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(latLng).zoom(15.0f).build());
        if (baiduMap != null) {
            baiduMap.animateMapStatus(mapStatusUpdate);
            // This runs on every centering, so the map type set in initMap is applied again each
            // time.
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        }
    }

    @Override
    public void onDestroy() {
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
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

    @OnClick({R.id.btn_prev, R.id.btn_next, R.id.btn_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_prev:
                // Calendar.add rolls across month and year boundaries, so stepping back from 1
                // March gives the last day of February.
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
                calendar.set(year, month, day);
                updateDate();
            }
        });
    }

}
