/*
 * Carries a single AccountBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.AccountBean;

public class AccountEntity extends BaseEntity {
    public AccountBean data;
}
