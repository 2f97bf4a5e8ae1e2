/*
 * Carries one InsuranceParamsBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.InsuranceParamsBean;

public class InsuranceParamsEntity extends BaseEntity {
    public InsuranceParamsBean data;
}
