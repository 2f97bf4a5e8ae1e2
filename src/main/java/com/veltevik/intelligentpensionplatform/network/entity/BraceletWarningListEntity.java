/*
 * Carries a list of BraceletWarningBean records in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.BraceletWarningBean;

import java.util.List;

public class BraceletWarningListEntity extends BaseEntity {
    public List<BraceletWarningBean> data;
}
