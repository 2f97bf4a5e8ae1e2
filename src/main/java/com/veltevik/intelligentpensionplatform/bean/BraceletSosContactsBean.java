/*
 * Holds one bracelet SOS contact; the array setters fold several names or phones into one string
 * through CommonUtil.join and replace any earlier value.
 */
package com.veltevik.intelligentpensionplatform.bean;

import app.core.CommonUtil;

public class BraceletSosContactsBean {
    public int id;
    public String equipmentId;
    public String name;
    public String phone;

    public void setNameByArray(String[] names) {
        name = CommonUtil.join(names);
    }

    public void setPhoneByArray(String[] phones) {
        phone = CommonUtil.join(phones);
    }
}
