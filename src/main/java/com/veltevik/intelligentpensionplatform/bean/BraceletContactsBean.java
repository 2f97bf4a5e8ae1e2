/*
 * List item for bracelet contacts that implements MultiItemEntity, so a multi-type adapter picks
 * each row's layout from itemType, either TYPE_CONTACT (0) or TYPE_FOOTER (1). The array setters
 * fold several names or phones into one string through CommonUtil.join.
 */
package com.veltevik.intelligentpensionplatform.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.core.CommonUtil;

public class BraceletContactsBean implements MultiItemEntity {
    public static final int TYPE_CONTACT = 0;
    public static final int TYPE_FOOTER = 1;

    public int id;
    public String equipmentId;
    public String name;
    public String phone;
    public boolean isEdit;
    public boolean isErasable;
    /**
     * Defaults to 0, which is TYPE_CONTACT, until a caller assigns it.
     */
    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setNameByArray(String[] names) {
        name = CommonUtil.join(names);
    }

    public void setPhoneByArray(String[] phones) {
        phone = CommonUtil.join(phones);
    }
}
