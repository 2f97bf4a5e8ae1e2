/*
 * Carries one FenceBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.FenceBean;

public class FenceEntity extends BaseEntity {
    public FenceBean data;
}
