/*
 * Holds a page of warning notices together with a total count.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import java.util.List;

public class WarnNotifyListEntity extends BaseEntity {
    public int total;
    public List<WarnNotifyListBean> data;

    /**
     * Each row carries id, two titles, date, location and an isRead flag that stays false unless
     * set.
     */
    public static class WarnNotifyListBean {
        public int id;
        public String title;
        public String date;
        public String location;
        public String title1;
        public boolean isRead;
    }
}
