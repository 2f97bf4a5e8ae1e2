/*
 * Shows service sites as markers on an AMap map. initData sets up the map and camera, then asks
 * the presenter to load the sites. The result reaches setSiteList, which stores the list and calls
 * addAllSiteMarkers; that method adds a marker for each site with positive coordinates and centres
 * the camera on the first one. Each marker carries its ServiceSiteBean so the info-window adapter
 * can read the logo URL through fillInfoWindow, and markerClickListener toggles that window on
 * tap. The activity forwards its lifecycle calls to the MapView, and initMap must run before any
 * marker call because it assigns aMap.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.ServiceSiteBean;

import app.mine.guardian.ServiceSiteAmapPresenter;
import app.core.image.GlideApp;
import app.core.image.GlideRequestBuilder;

import java.util.List;

/**
 * 平台服务点高德地图
 */
public class ServiceSiteAmapActivity extends TitleActivity<ServiceSiteAmapPresenter> {

    /**
     * Bound by ServiceSiteAmapActivity_ViewBinding and set to null in onDestroy after the map is
     * destroyed.
     */
    @BindView(R.id.mMapView)
    public MapView mMapView;

    /**
     * Taken from mMapView in initMap and used for every marker and camera call, so it stays null
     * until initMap has run.
     */
    public AMap aMap;

    /**
     * Last list passed to setSiteList and read by addAllSiteMarkers; it may be null or empty, and
     * then no markers are added.
     */
    public List<ServiceSiteBean> siteList;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_service_site_amap;
    }

    @Override
    public ServiceSiteAmapPresenter createPresenter() {
        return new ServiceSiteAmapPresenter();
    }

    @Override
    public void initData() {
        setTitleText("平台服务点");
        initMap();
        // Called after initMap so that aMap already exists when the loaded sites come back and
        // markers are added.
        presenter.loadServiceSites();
    }

    @Override
    public void onDestroy() {
        // The null check skips teardown if the view was never bound or was already released, and
        // clearing the field afterwards drops the reference to the destroyed map view.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded after the activity's own onPause so the map pauses together with the activity.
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
        // Lets the map write its state into the same bundle that initMap later hands to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
        }
    }

    /**
     * 添加服务点标记并设置信息窗口
     */
    public final void addSiteMarker(ServiceSiteBean site) {
        // veidoo is passed as the latitude argument of LatLng and longitude as the longitude.
        LatLng latlng = new LatLng(site.veidoo, site.longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latlng);
        markerOptions.draggable(false);
        // The first service type picks the marker icon. Each of the five listed labels maps to a
        // mipmap, and any other value falls back to zhanweifu_02, the same icon used for 助医. A
        // switch on a String throws NullPointerException if getFirstServiceType returns null.
        String serviceType = site.getFirstServiceType();
        switch (serviceType) {
            case "助洁":
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.zhanweifu_05)));
                break;
            case "巡护":
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.zhanweifu_06)));
                break;
            case "助餐":
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.zhanweifu_04)));
                break;
            case "助医":
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.zhanweifu_02)));
                break;
            case "助浴":
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.zhanweifu_03)));
                break;
            default:
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.zhanweifu_02)));
                break;
        }
        markerOptions.setFlat(false);
        // Title and snippet hold the site name and address; fillInfoWindow reads them back from
        // the marker.
        markerOptions.title(site.dotName);
        markerOptions.snippet(site.dotAddress);
        Marker marker = aMap.addMarker(markerOptions);
        // Attaching the bean lets fillInfoWindow cast marker.getObject() back to ServiceSiteBean
        // and load its logo.
        marker.setObject(site);
        // The listener and adapter are set on the whole map, not on this marker, so each call
        // installs them again and the last one installed serves every marker.
        aMap.setOnMarkerClickListener(markerClickListener);
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            // Inflated on first use and then refilled for whichever marker is shown, so one view
            // instance serves every marker this adapter renders.
            public View infoView = null;

            @Override
            public View getInfoContents(Marker marker) {
                if (infoView == null) {
                    infoView = LayoutInflater.from(ServiceSiteAmapActivity.this).inflate(R.layout.view_amap_info_view, null);
                }
                fillInfoWindow(marker, infoView);
                return infoView;
            }

            @Override
            public View getInfoWindow(Marker marker) {
                // Returning null makes the map draw its default window frame and ask
                // getInfoContents for the body.
                return null;
            }
        });
    }

    /**
     * 填充信息窗口视图
     */
    private void fillInfoWindow(Marker marker, View infoView) {
        TextView tvTitle = infoView.findViewById(R.id.tvInfoTitle);
        ImageView ivLogo = infoView.findViewById(R.id.ivLogo);
        TextView tvAddress = infoView.findViewById(R.id.tvAddress);
        tvTitle.setText(marker.getTitle());
        tvAddress.setText(marker.getSnippet());
        // The cast relies on addSiteMarker having attached a ServiceSiteBean. The same drawable
        // shows while the logo loads and when loading fails.
        ServiceSiteBean site = (ServiceSiteBean) marker.getObject();
        GlideRequestBuilder<Drawable> builder = GlideApp.with(ServiceSiteAmapActivity.this).load(site.logoImage);
        builder.placeholder(R.mipmap.zhanweifu_data);
        builder.error(R.mipmap.zhanweifu_data);
        builder.into(ivLogo);
    }

    public final void initMap() {
        // Passes savedInstanceState so the map can restore state saved by onSaveInstanceState;
        // onCreate has to come before getMap.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(false);
        // Order matters here. moveCameraTo first centres on a fixed default coordinate at zoom 13.
        // The zoomTo(12) update applied after it changes only the zoom, so the map opens at that
        // centre with zoom 12.
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(12f);
        moveCameraTo(34.62051099370204, 112.45384128237674);
        aMap.moveCamera(cameraUpdate);
    }

    /**
     * 设置服务点列表
     */
    public void setSiteList(List<ServiceSiteBean> siteList) {
        this.siteList = siteList;
        // A null or empty list is still stored, but no markers are added and the camera stays at
        // the default position.
        if (siteList == null || siteList.isEmpty()) {
            return;
        }
        addAllSiteMarkers();
    }

    public final void moveCameraTo(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        // Zoom 13, tilt 0 and bearing 0; this also resets any zoom the user had chosen.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 13f, 0f, 0f));
        aMap.moveCamera(cameraUpdate);
    }

    public final void addAllSiteMarkers() {
        // Makes the camera jump only to the first site that gets a marker.
        boolean initCoordinate = true;
        for (int i = 0; i < siteList.size(); i++) {
            ServiceSiteBean site = siteList.get(i);
            // Sites whose latitude or longitude is zero or negative are skipped. For example, with
            // sites at (0, 112) and (34.6, 112.4), only the second gets a marker and the camera
            // centres on it.
            if (site.veidoo > 0 && site.longitude > 0) {
                addSiteMarker(site);
                if (initCoordinate) {
                    moveCameraTo(site.veidoo, site.longitude);
                    initCoordinate = false;
                }
            }
        }
    }

    public AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Tapping toggles the marker's info window, and returning true keeps the map's own
            // marker-click handling from also running.
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            } else {
                marker.showInfoWindow();
            }
            //返回true完全消费事件
            return true;
        }
    };

}
