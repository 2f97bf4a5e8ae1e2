/*
 * Name and value pair, both set at construction.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class InfoItemBean {
    public String name;
    public String value;

    public InfoItemBean(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
