/*
 * Carries a list of OrderBean records in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.OrderBean;

import java.util.List;

public class OrderListEntity extends BaseEntity {
    public List<OrderBean> data;
}
