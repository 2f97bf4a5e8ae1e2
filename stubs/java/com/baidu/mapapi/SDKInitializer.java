// Stand-in for the Baidu map SDK (not rebuilt here): keeps the context and coordinate type it is given.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static Context context;
    public static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    public static void setCoordType(CoordType coordType) {
        SDKInitializer.coordType = coordType;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
