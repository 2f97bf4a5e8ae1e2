/*
 * Carries a list of AgedBean records in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.AgedBean;

import java.util.List;

public class AgedListEntity extends BaseEntity {
    public List<AgedBean> data;
}
