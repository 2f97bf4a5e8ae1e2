/*
 * Holds a page of appraisal rows and a total count, with each AppraisalBean a flat record.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import java.util.List;

public class OrderAppraisalEntity extends BaseEntity {
    public int total;
    public List<AppraisalBean> data;

    /**
     * Fields are consumer, head image URL, an integer rating, name, date, content and service
     * text.
     */
    public static class AppraisalBean {
        public int id;
        public String consumer;
        public String headImgUrl;
        public int rating;
        public String peopleName;
        public String date;
        public String content;
        public String service;
    }
}
