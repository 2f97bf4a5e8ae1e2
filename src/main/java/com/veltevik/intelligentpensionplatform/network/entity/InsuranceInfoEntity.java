/*
 * Carries one InsuranceInfoBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.InsuranceInfoBean;

public class InsuranceInfoEntity extends BaseEntity {
    public InsuranceInfoBean data;
}
