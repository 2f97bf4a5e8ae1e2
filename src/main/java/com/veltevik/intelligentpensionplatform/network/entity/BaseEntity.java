/*
 * Holds the code and msg fields that every sibling entity class inherits.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

public class BaseEntity {
    public int code;
    public String msg;
}
