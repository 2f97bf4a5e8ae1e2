/*
 * Response wrapper whose data field is a list of CleanServiceItemsBean entries, beside
 * BaseEntity's fields.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.CleanServiceItemsBean;

import java.util.List;

/**
 * 此类:保洁服务项目实体类
 */
public class CleanServiceItemsEntity extends BaseEntity {

    public List<CleanServiceItemsBean> data;
}
