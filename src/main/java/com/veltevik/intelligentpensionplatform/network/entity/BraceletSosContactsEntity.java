/*
 * Carries a list of BraceletContactsBean in data, the same element type that
 * BraceletContactsEntity uses.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.BraceletContactsBean;

import java.util.List;

public class BraceletSosContactsEntity extends BaseEntity {
    public List<BraceletContactsBean> data;
}
