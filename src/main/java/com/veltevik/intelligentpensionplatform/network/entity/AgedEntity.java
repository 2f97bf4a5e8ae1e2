/*
 * Carries a single AgedBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.AgedBean;

public class AgedEntity extends BaseEntity {
    public AgedBean data;
}
