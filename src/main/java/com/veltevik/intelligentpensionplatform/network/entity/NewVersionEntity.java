/*
 * Carries one NewVersionBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.NewVersionBean;

public class NewVersionEntity extends BaseEntity {
    public NewVersionBean data;
}
