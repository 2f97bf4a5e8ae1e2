/*
 * Plain holder for one banner: two ids, a display name and a url.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class BannerBean {
    public int id;
    public int newsId;
    public String bannerName;
    public String url;
}
