/*
 * Carries a list of MealGoodsBean records in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.MealGoodsBean;

import java.util.List;

public class MealGoodsEntity extends BaseEntity {
    public List<MealGoodsBean> data;
}
