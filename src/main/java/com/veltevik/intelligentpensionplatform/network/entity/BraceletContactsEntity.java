/*
 * Carries a list of BraceletContactsBean records in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.BraceletContactsBean;

import java.util.List;

public class BraceletContactsEntity extends BaseEntity {
    public List<BraceletContactsBean> data;
}
