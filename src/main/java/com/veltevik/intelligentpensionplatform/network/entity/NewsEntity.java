/*
 * Carries a single NewsBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.NewsBean;

public class NewsEntity extends BaseEntity {
    public NewsBean data;
}
