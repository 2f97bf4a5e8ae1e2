/*
 * Carries a list of ServiceSiteBean records in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.ServiceSiteBean;

import java.util.List;

public class ServiceSiteListEntity extends BaseEntity {
    public List<ServiceSiteBean> data;
}
