/*
 * Meal category holding a list of Goods. Only the nested Goods is Serializable, so a single Goods
 * item can be serialized on its own while the outer bean cannot.
 */
package com.veltevik.intelligentpensionplatform.bean;

import java.io.Serializable;
import java.util.List;

public class MealGoodsBean {
    public boolean isSelected;
    public int id;
    public String name;
    public String remark;
    public List<Goods> goods;

    public static class Goods implements Serializable {
        public String content;
        public String listImg;
        public int id;
        public int typeId;
        public String goodsName;
        public double money;
        public String url;
    }
}
