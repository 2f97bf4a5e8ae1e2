/*
 * Carries a page of eatery rows in data together with a separate total count.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import java.util.List;

public class EateryListEntity extends BaseEntity {

    public List<EateryListBean> data;
    public int total;

    /**
     * Flat row of id, image URL, name, type, sales, minutes and a km distance held as a double;
     * unset numbers stay 0.
     */
    public static class EateryListBean {
        public int id;
        public String imgUrl;
        public String name;
        public String type;
        public int sales;
        public int minutes;
        public double km;
    }
}
