/*
 * Carries one HeaderBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.HeaderBean;

public class HeaderEntity extends BaseEntity {
    public HeaderBean data;
}
