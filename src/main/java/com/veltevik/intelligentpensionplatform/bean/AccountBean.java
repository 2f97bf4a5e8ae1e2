/*
 * Holds the signed-in account's token and profile as public fields; getSex turns the boolean sex
 * flag into a display string, "女" when true and "男" when false.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class AccountBean {
    public String token;

    public int accountId;
    public int userId;
    public String loginAccount;
    public String icon;
    public String name;
    public String phone;
    public String address;
    public int age;
    public boolean sex;
    public String idCard;
    public String identify;

    public String getSex() {
        return sex ? "女" : "男";
    }
}
