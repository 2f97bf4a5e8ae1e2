/*
 * Carries a single OrderBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.OrderBean;

public class OrderEntity extends BaseEntity {
    public OrderBean data;
}
