/*
 * Holds one bracelet reading, with the coordinates kept as strings and turned into doubles on
 * demand.
 */
package com.veltevik.intelligentpensionplatform.bean;

/**
 * 手环定位点：经纬度、步数、电量
 */
public class BraceletLocationBean {
    public String lat;
    public String lon;
    public int pedometer;//步数
    public int battery;//电量
    public long createTime;

    public double getLat() {
        return parse(lat);
    }

    public double getLon() {
        return parse(lon);
    }

    public static double parse(String value) {
        // Null or non-numeric text gives 0, so "abc" reads as 0.0.
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
