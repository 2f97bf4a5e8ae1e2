/*
 * Carries a list of NoticeBean records in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.NoticeBean;

import java.util.List;

public class NoticeListEntity extends BaseEntity {
    public List<NoticeBean> data;
}
