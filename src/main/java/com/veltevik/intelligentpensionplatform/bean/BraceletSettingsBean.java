/*
 * Row data for bracelet settings: a name, a tip and whether a more icon is shown, all set by the
 * constructor.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class BraceletSettingsBean {
    public String itemName;
    public String itemTip;
    public boolean isShowMoreIcon;

    public BraceletSettingsBean(String itemName, String itemTip, boolean showMoreIcon) {
        this.itemName = itemName;
        this.itemTip = itemTip;
        isShowMoreIcon = showMoreIcon;
    }
}
