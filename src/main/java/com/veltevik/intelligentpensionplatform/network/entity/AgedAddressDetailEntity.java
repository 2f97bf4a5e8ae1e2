/*
 * Carries one AgedAddressBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.AgedAddressBean;

public class AgedAddressDetailEntity extends BaseEntity {
    public AgedAddressBean data;
}
