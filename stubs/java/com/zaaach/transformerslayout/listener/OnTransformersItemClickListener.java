// Small replacement for TransformersLayout's OnTransformersItemClickListener (com.zaaach.transformerslayout), which isn't served: hears a tap on the menu item at a position.
package com.zaaach.transformerslayout.listener;

public interface OnTransformersItemClickListener {

    void onItemClick(int position);
}
