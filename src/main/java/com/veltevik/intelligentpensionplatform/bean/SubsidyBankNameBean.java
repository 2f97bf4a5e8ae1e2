/*
 * Option entry with an id, a value name and its description.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class SubsidyBankNameBean {
    public int id;
    public String valueName;
    public String valueDescription;
}
