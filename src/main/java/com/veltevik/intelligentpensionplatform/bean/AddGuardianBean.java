/*
 * Carries the form fields for adding a guardian; relation starts at 1 when no caller sets it.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class AddGuardianBean {
    public int oldArchivesId;
    public String idCard;
    public String name;
    public int sex;
    public String phone;
    public int relation = 1;
    public String relationName;
    public String idCardJust;
    public String idCardBack;
}
