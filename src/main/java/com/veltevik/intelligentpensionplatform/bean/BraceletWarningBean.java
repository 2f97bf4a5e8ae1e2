/*
 * Holds one bracelet alarm and turns its numeric type into a display label.
 */
package com.veltevik.intelligentpensionplatform.bean;

/**
 * 手环报警信息
 */
public class BraceletWarningBean {
    public int type;//1 SOS求救 2 跌倒 3 低电量 4 离开安全区域
    public long createTime;
    public String address;

    public String getWarningType() {
        switch (type) {
            case 1:
                return "SOS求救";
            case 2:
                return "跌倒报警";
            case 3:
                return "低电量报警";
            case 4:
                return "离开安全区域";
            // Any type outside 1 to 4, such as 0 or 5, gets the generic label.
            default:
                return "其他报警";
        }
    }
}
