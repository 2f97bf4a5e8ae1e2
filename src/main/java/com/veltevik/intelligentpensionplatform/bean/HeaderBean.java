/*
 * Single-field holder for an icon string.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class HeaderBean {
    public String icon;
}
