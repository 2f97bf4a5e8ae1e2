/*
 * Notification category row: image resource id, type name, tip and unread count, all set by the
 * one constructor.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class NotifyTypeBean {
    public int imgResId;
    public String typeName;
    public String typeTip;
    public int unreadCount;

    public NotifyTypeBean(int imgResId, String typeName, String typeTip, int unreadCount) {
        this.imgResId = imgResId;
        this.typeName = typeName;
        this.typeTip = typeTip;
        this.unreadCount = unreadCount;
    }
}
