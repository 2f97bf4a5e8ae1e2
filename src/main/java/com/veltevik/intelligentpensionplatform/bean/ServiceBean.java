/*
 * Serializable record of a service organisation, with opening, region, bed, contact and location
 * fields. Location is stored as longitude plus veidoo, the same pair that ServiceSiteBean uses.
 */
package com.veltevik.intelligentpensionplatform.bean;

import java.io.Serializable;

public class ServiceBean implements Serializable {
    public int id;
    public String name;
    public String flow;
    public String openDay;
    public String timeFrame;
    public String region;
    public String regionRange;
    public String organSurvey;
    public boolean isBusiness;
    public boolean isDist;
    public String remark;
    public String manageState;
    public int organId;
    /**
     * count, kngBed and nowBed are strings, so any numeric use has to parse them first.
     */
    public String count;
    public String phone;
    public String address;
    public String fireState;
    public String subsidySquare;
    public double distanceNum;
    public String organName;
    public String logoImage;
    public String organPhone;

    public String kngBed;
    public String nowBed;

    public boolean isDelete;

    public double longitude;
    public double veidoo;


}
