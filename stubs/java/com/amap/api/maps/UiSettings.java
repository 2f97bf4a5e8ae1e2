// Stand-in for the Amap SDK (not rebuilt here): the map's on-screen controls.
package com.amap.api.maps;

public final class UiSettings {
    public boolean myLocationButtonEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
