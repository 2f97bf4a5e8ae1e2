/*
 * Carries a list of AgedAddressBean records in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.AgedAddressBean;

import java.util.List;

public class AgedAddressListEntity extends BaseEntity {
    public List<AgedAddressBean> data;
}
