/*
 * Nests the verification string one level down, so callers read data.verification.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

public class SubsidyVerifyCodeEntity extends BaseEntity {
    public SubsidyVerifyCodeBean data;

    public static class SubsidyVerifyCodeBean {
        public String verification;
    }
}
