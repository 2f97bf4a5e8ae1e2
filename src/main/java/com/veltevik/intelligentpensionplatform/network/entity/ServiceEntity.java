/*
 * Carries a single ServiceBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.ServiceBean;

public class ServiceEntity extends BaseEntity {
    public ServiceBean data;
}
