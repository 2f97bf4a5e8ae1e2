// Small replacement for BRVAH 2.x (com.chad.library), which isn't served: a row that names its item type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
