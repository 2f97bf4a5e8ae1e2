/*
 * Carries data as a plain String, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

public class SimpleDataEntity extends BaseEntity {
    public String data;
}
