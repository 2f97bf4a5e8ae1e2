package com.veltevik.intelligentpensionplatform.bean;

import java.io.Serializable;

/**
 * A place chosen on the map, returned by SelectLocationActivity under "select_result".
 */
public class LocationBean implements Serializable {
    public String name;
    public String address;
    public double latitude;
    public double longitude;
}
