/*
 * Carries a list of NewsBean records in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.NewsBean;

import java.util.List;

public class NewsListEntity extends BaseEntity {
    public List<NewsBean> data;
}
