/*
 * Carries agedId, a total count and a list of HealthBean readings, each tagged by a healthType
 * code taken from the constants below.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import java.util.List;

public class HealthEntity extends BaseEntity {
    /**
     * The five healthType codes run from 0 to 4, so a HealthBean whose healthType is 3 belongs
     * with HEALTH_HEART_RATE.
     */
    public static final int HEALTH_WEIGHT = 0;
    public static final int HEALTH_TEMPERATURE = 1;
    public static final int HEALTH_BLOOD_PRESSURE = 2;
    public static final int HEALTH_HEART_RATE = 3;
    public static final int HEALTH_BLOOD_OXYGEN = 4;
    public int total;
    public int agedId;
    public List<HealthBean> data;

    public static class HealthBean {
        public int id;
        public int healthType;
        public double value;
        public double value1;
        public int level;

        /**
         * Sets every field except id, which keeps its default of 0 until assigned, so beans built
         * here carry no id.
         */
        public HealthBean(int healthType, double value, double value1, int level) {
            this.healthType = healthType;
            this.value = value;
            this.value1 = value1;
            this.level = level;
        }
    }
}
