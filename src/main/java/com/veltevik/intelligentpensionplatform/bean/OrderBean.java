/*
 * Serializable order record with state, pricing, aged-person, provider, address and media fields;
 * getMealType turns mealType into a label. defaultAddress is an AgedAddressBean, which must stay
 * Serializable for this bean to serialize.
 */
package com.veltevik.intelligentpensionplatform.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {
    /**
     * The order state codes run from 0 to 7 without gaps, one constant per value, so a new state
     * needs a new unused number.
     */
    public static final int ORDER_STATE_TO_COMMENT = 0;
    public static final int ORDER_STATE_COMMENTED = 1;
    public static final int ORDER_STATE_INVALID = 2;
    public static final int ORDER_STATE_CANCELED = 3;
    public static final int ORDER_STATE_TO_ACCEPT = 4;
    public static final int ORDER_STATE_ACCEPTED = 5;
    public static final int ORDER_STATE_DONE = 6;
    public static final int ORDER_STATE_TO_CANCEL = 7;

    public static int DIST_TYPE_TAKE = 1;
    public static int DIST_TYPE_DELIVER = 2;
    public static final int MEAL_TYPE_SUBSIDY = 1;
    public static final int MEAL_TYPE_PAY = 2;
    public int state;
    public long helpTime;
    public int oldId;
    public String address;
    public String orderNo;
    public int age;
    public boolean sex;
    public double subsidyMoney;
    public double money;
    public String remark;
    public int typeId;
    public String projectName;
    public String orgName;
    public long createTime;
    public String typeName;
    public int distType;
    public String oldPhone;
    public int mealType;
    public String idCard;
    public String headUrl;
    public int orderSource;
    public int grade;
    public long orderReceivingTime;
    public String commentImg;
    public boolean isIscuss;
    public int id;
    public int bmcId;
    public String goodsContent;
    public String video;
    public String orderContent;
    public String evaluation;
    public String startImage;
    public String endImage;
    public String bmcName;
    public int goodsId;
    public String orgAddress;
    public String goodsImg;
    public String photo;
    public String pointPhone;
    public int goodsTypeId;
    public String bmcPhone;
    public double goodsMoney;
    public double distMoney;
    public String oldName;
    public String serveType;
    public String item;

    public boolean isDist;
    /**
     * Null until assigned, so code that reads its fields has to check it first.
     */
    public AgedAddressBean defaultAddress;

    /**
     * Returns "自费订单" only for MEAL_TYPE_PAY (2). The value 1, an unset 0 or any other number
     * reaches the default branch and yields "补贴订单".
     */
    public String getMealType() {
        switch (mealType) {
            case MEAL_TYPE_PAY:
                return "自费订单";
            case MEAL_TYPE_SUBSIDY:
            default:
                return "补贴订单";
        }
    }
}
