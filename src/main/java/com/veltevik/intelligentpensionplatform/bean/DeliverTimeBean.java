/*
 * Holds a long start time and an integer delay for delivery.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class DeliverTimeBean {
    public long startTime;
    public int distTimeDelay;
}
