// Stand-in for the Baidu search SDK (not rebuilt here): an address's point (the stand-in's GeoCoder only answers reverse look-ups).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class GeoCodeResult {
    private LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
