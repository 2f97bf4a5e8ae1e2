/*
 * Food category that holds its Food items. The constructor sets only caName and foodList, so caId
 * and foodNum start at 0 and isSelected starts false until assigned.
 */
package com.veltevik.intelligentpensionplatform.bean;

import java.util.List;

public class FoodCategoryBean {
    public String caName;
    public int caId;
    public boolean isSelected;
    public int foodNum;
    public List<Food> foodList;

    public FoodCategoryBean(String caName, List<Food> foodList) {
        this.caName = caName;
        this.foodList = foodList;
    }

    public static class Food {
        public int id;
        public String foodName;
        public double foodPrice;
        public int caId;

        /**
         * Sets only foodName; id, foodPrice and caId stay 0 until filled.
         */
        public Food(String foodName) {
            this.foodName = foodName;
        }
    }
}
