// Stand-in for the Baidu location SDK (not rebuilt here): a location fix.
package com.baidu.location;

public class BDLocation {
    /** The SDK's codes for a fix from GPS, from the network and from the offline database. */
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;

    double latitude;
    double longitude;
    float radius;
    float direction;
    int locType;
    String city;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return city;
    }
}
