/*
 * Carries one BraceletInfoBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.BraceletInfoBean;

public class BraceletInfoEntity extends BaseEntity {
    public BraceletInfoBean data;
}
