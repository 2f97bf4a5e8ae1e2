// Small replacement for linkage-recyclerview (com.kunminx.linkage), which isn't served: one row of the secondary list, a group's header or one of its items.
package com.kunminx.linkage.bean;

import java.io.Serializable;

public abstract class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> implements Serializable {
    public boolean isHeader;
    /** The group's title, on header rows. */
    public String header;
    /** The item, on item rows. */
    public T info;

    public BaseGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public BaseGroupedItem(T info) {
        this.isHeader = false;
        this.info = info;
    }

    /** An item: its title, and the group (the header text) it belongs to. */
    public static class ItemInfo implements Serializable {
        private final String title;
        private final String group;

        public ItemInfo(String title, String group) {
            this.title = title;
            this.group = group;
        }

        public String getGroup() {
            return group;
        }

        public String getTitle() {
            return title;
        }
    }
}
