/*
 * Pairs an image url string with an isImage flag, both set at construction.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class WebImgBean {
    public String imgUrl;
    public boolean isImage;

    public WebImgBean(String imgUrl, boolean isImage) {
        this.imgUrl = imgUrl;
        this.isImage = isImage;
    }
}
