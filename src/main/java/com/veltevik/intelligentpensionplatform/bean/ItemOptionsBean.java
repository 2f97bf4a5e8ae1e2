/*
 * One selectable option with an id, name, sort value and checked flag.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class ItemOptionsBean {
    public int id;
    public String name;
    public int sort;

    public boolean isChecked;
}
