/*
 * Plain holder that pairs a name with an equipment string.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class BraceletBean {
    public String name;
    public String equipment;
}
