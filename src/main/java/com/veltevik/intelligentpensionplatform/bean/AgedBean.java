/*
 * Serializable profile of an aged person, holding identity, contact, status-code, device,
 * vital-sign and relation fields, plus a default address.
 */
package com.veltevik.intelligentpensionplatform.bean;

import java.io.Serializable;

public class AgedBean implements Serializable {
    /**
     * Constants with different prefixes share the values 0, 1 and 2, so a bare number cannot tell
     * which group it came from.
     */
    public static final int OPEN_STATE_BEYOND = 0;
    public static final int MSG_STATE_INCOMPLETE = 0;
    public static final int RZ_STATE_NONE = 0;
    public static final int CJ_STATE_NEED = 0;
    public static final int RZ_STATE_DONE = 1;
    public static final int CJ_STATE_DONE = 1;
    public static final int RZ_STATE_NEED = 2;
    public static final int CJ_STATE_REVIEW = 2;
    public static final int RZ_STATE_CANNOT = 3;

    public int id;
    public String name;
    public boolean sex;
    public int age;
    public String address;
    public String currentAddress;
    public String idcard;
    public String icon;
    public String nat;
    public String phone;
    public int rzstate;
    public long rztime;

    public int cjstate;
    public int msgstate;
    public long cjtime;

    public int openstate;

    public int isBind;
    public String equipment;
    public String equipmentId;
    public String opentime;
    public boolean isAddress;

    public String lastExamDate;
    public int heartRate;
    public int oxygen;

    public int sdp;
    public int dbp;

    public String relationName;
    public boolean relation;
    /**
     * Must stay Serializable for this bean to serialize, and it is null until assigned.
     */
    public AgedAddressBean defaultAddress;

    public String oldType;

    /**
     * Sets only name, so every other field keeps its Java default; for example rzstate starts at
     * 0, the value of RZ_STATE_NONE.
     */
    public AgedBean(String name) {
        this.name = name;
    }

    /**
     * Returns "女" when sex is true and "男" when it is false.
     */
    public String getSex() {
        return sex ? "女" : "男";
    }
}
