/*
 * Setting row with a name and a tip, both set by the constructor.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class SettingItemBean {
    public String itemName;
    public String itemTip;

    public SettingItemBean(String itemName, String itemTip) {
        this.itemName = itemName;
        this.itemTip = itemTip;
    }
}
