/*
 * Row data with an icon resource id, a name and an optional tip.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class FragmentMineItemBean {
    public int iconResId;
    public String itemName;
    public String itemTip;

    /**
     * This form leaves itemTip null, so code that shows the tip has to cope with null.
     */
    public FragmentMineItemBean(int iconResId, String itemName) {
        this.iconResId = iconResId;
        this.itemName = itemName;
    }

    public FragmentMineItemBean(int iconResId, String itemName, String itemTip) {
        this.iconResId = iconResId;
        this.itemName = itemName;
        this.itemTip = itemTip;
    }
}
