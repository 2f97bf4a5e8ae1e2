/*
 * Serializable record of a fence tied to an equipment string: centre latitude and longitude, an
 * integer radius, an address and names.
 */
package com.veltevik.intelligentpensionplatform.bean;

import java.io.Serializable;

public class FenceBean implements Serializable {
    public int id;
    public String equipment;
    public String name;
    public String fenceName;
    public int radius;
    public String address;
    public double latitude;
    public double longitude;
}
