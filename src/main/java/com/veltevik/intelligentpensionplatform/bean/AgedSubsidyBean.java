/*
 * Carries one elder's subsidy data: the elder, a list of subsidy entries and numeric balance
 * fields, of which the bath order fragment reads yM and yzM.
 */
package com.veltevik.intelligentpensionplatform.bean;

import java.util.List;

public class AgedSubsidyBean {
    public AgedBean old;
    public List<Subsidy> subsidy;

    public double yM;
    public double yMS;
    public double yMP;

    public double yzM;
    public double yzMS;
    public double yzMP;

    public static class Subsidy {
        public int id;
        public String valueDescription;
        /**
         * The bath order fragment uses the first entry only, taking valueName as the subsidy and
         * itemMoney as the price.
         */
        public double valueName;

        public double itemMoney;

        //剩余补贴金额
        public double remainMoney;
    }
}
