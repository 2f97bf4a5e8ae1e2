/*
 * Carries a single NoticeBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.NoticeBean;

public class NoticeEntity extends BaseEntity {
    public NoticeBean data;
}
