/*
 * Carries one SubsidyInfoBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.SubsidyInfoBean;

public class SubsidyInfoEntity extends BaseEntity {
    public SubsidyInfoBean data;
}
