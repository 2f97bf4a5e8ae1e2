/*
 * Carries one DeliverTimeBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.DeliverTimeBean;

public class DeliverTimeEntity extends BaseEntity {
    public DeliverTimeBean data;
}
