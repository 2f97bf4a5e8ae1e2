/*
 * Region record with full and short names, a zip code, create and update time strings and
 * coordinates.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class SubsidyAreaBean {
    public int id;
    public String region_full_name;
    public String region_name;
    public String zip_code;
    public String create_time;
    public String update_time;
    public double latitude;
    public double longitude;
}
