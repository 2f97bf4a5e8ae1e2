/*
 * One chart point: a label for the x axis and a float y value.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class ChartBean {
    public String xName;
    public float yValue;
}
