/*
 * Registration form data: phone, login name, password, id card and a code.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class RegisterBean {
    public String phone;
    public String loginName;
    public String password;
    public String idCard;
    public String code;
}
