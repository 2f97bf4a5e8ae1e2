/*
 * Wraps one BraceletHealthListBean in data, beside the inherited code and msg.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.BraceletHealthBean;

public class BraceletHealthListEntity extends BaseEntity {
    public BraceletHealthListBean data;

    /**
     * Groups three readings whose types, DpMap, HeartRate and Oxygen, are nested classes reused
     * from BraceletHealthBean, not declared here.
     */
    public static class BraceletHealthListBean {
        public BraceletHealthBean.DpMap dpMap;
        public BraceletHealthBean.HeartRate heartRate;
        public BraceletHealthBean.Oxygen oxygen;
    }
}
