/*
 * Notice record with an id, a title, plain and html content and two long time values.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class NoticeBean {
    public int id;
    public String title;
    public String content;
    public String content_html;
    public long createTime;
    public long publishTime;
}
