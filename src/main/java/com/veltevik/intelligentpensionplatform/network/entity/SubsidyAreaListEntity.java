/*
 * Carries a list of SubsidyAreaBean records in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.SubsidyAreaBean;

import java.util.List;

public class SubsidyAreaListEntity extends BaseEntity {
    public List<SubsidyAreaBean> data;
}
