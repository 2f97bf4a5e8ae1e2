/*
 * Payload for an order comment: the order id, an integer grade, a center string and an image
 * string.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class OrderCommentSubmitBean {
    public int id;
    public int grade;
    public String center;
    public String image;
}
