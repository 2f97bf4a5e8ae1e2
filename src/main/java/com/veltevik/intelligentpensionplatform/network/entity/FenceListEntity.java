/*
 * Carries a list of FenceBean records in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.FenceBean;

import java.util.List;

public class FenceListEntity extends BaseEntity {
    public List<FenceBean> data;
}
