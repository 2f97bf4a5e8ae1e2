// Stand-in for the Amap SDK (not rebuilt here): a marker on the map; showing its info window asks the map's InfoWindowAdapter for the view.
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    public final MarkerOptions options;
    private Object object;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    /** One info window at a time: showing this one hides any other. */
    public void showInfoWindow() {
        View view = null;
        if (map.infoWindowAdapter != null) {
            view = map.infoWindowAdapter.getInfoWindow(this);
            if (view == null) {
                view = map.infoWindowAdapter.getInfoContents(this);
            }
        }
        map.infoWindowMarker = this;
        map.infoWindow = view;
    }

    public void hideInfoWindow() {
        if (isInfoWindowShown()) {
            map.infoWindowMarker = null;
            map.infoWindow = null;
        }
    }

    public boolean isInfoWindowShown() {
        return map.infoWindowMarker == this;
    }
}
