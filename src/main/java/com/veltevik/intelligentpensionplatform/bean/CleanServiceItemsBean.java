/*
 * Groups one numbered, named item with its list of ItemOptionsBean choices.
 */
package com.veltevik.intelligentpensionplatform.bean;

import java.util.List;

public class CleanServiceItemsBean {
    public int id;
    public String name;
    public List<ItemOptionsBean> typelist;
}
