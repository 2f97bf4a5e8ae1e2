/*
 * Carries a list of BraceletLocationBean records in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.BraceletLocationBean;

import java.util.List;

public class BraceletLocationListEntity extends BaseEntity {
    public List<BraceletLocationBean> data;
}
