// Stand-in for the Amap SDK (not rebuilt here): a marker's position, icon, title and snippet.
package com.amap.api.maps.model;

/**
 * Options sit in public fields here, where the Amap SDK reads them through getters.
 */
public final class MarkerOptions {
    public LatLng position;
    public boolean draggable;
    public BitmapDescriptor icon;
    public boolean flat;
    public String title;
    public String snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }
}
