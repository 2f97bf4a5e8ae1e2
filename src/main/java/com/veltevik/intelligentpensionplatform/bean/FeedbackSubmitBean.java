package com.veltevik.intelligentpensionplatform.bean;

/**
 * target and type are plain ints and are 0 when left unset.
 */
public class FeedbackSubmitBean {
    public String title;
    public String content;
    /** The attached pictures as Base64 strings joined by "@". */
    public String image;
    public int target;
    public int type;
}
