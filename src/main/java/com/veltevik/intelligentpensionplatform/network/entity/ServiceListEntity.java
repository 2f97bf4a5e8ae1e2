/*
 * Carries a list of ServiceBean records in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.ServiceBean;

import java.util.List;

public class ServiceListEntity extends BaseEntity {
    public List<ServiceBean> data;
}
