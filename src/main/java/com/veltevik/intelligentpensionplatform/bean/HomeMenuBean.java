/*
 * Home menu entry with an image resource, a title and a reminder count, all set by the one
 * constructor.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class HomeMenuBean {
    public int imageRes;
    public String title;
    public int reminderCount;

    public HomeMenuBean(int imageRes, String title, int reminderCount) {
        this.imageRes = imageRes;
        this.title = title;
        this.reminderCount = reminderCount;
    }
}
