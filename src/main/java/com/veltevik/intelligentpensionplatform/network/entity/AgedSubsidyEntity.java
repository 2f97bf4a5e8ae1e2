/*
 * Holds one AgedSubsidyBean as the response data, on top of BaseEntity's fields.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.AgedSubsidyBean;

public class AgedSubsidyEntity extends BaseEntity {

    public AgedSubsidyBean data;
}
