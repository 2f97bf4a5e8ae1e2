/*
 * Carries a list of SubsidyBankNameBean records in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.SubsidyBankNameBean;

import java.util.List;

public class SubsidyBankNameListEntity extends BaseEntity {
    public List<SubsidyBankNameBean> data;
}
