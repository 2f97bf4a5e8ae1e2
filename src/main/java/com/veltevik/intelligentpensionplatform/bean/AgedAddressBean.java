/*
 * Serializable address of an aged person with contact, region and coordinate fields. It has to
 * stay Serializable because AgedBean and OrderBean, both Serializable, hold it in their
 * defaultAddress fields.
 */
package com.veltevik.intelligentpensionplatform.bean;

import java.io.Serializable;

public class AgedAddressBean implements Serializable {
    public int oldId;
    public int id;
    public int isDefault;
    public boolean defaults;
    public String contactName;
    public String contactPhone;
    public String region;
    public String province;
    public String city;
    public String details;
    public double latitude;
    public double longitude;
    public String call;
    public boolean isUpdate;
}
