/*
 * Carries one RestrictLocationBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.RestrictLocationBean;

public class RestrictLocationEntity extends BaseEntity {
    public RestrictLocationBean data;
}
