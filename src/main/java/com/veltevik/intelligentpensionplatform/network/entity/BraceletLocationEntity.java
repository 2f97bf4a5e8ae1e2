/*
 * Carries a single BraceletLocationBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.BraceletLocationBean;

public class BraceletLocationEntity extends BaseEntity {
    public BraceletLocationBean data;
}
