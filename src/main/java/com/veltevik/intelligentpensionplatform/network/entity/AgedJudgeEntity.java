/*
 * Carries one AgedJudgeBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.AgedJudgeBean;

public class AgedJudgeEntity extends BaseEntity {
    public AgedJudgeBean data;
}
