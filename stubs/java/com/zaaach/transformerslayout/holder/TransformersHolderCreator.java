// Small replacement for TransformersLayout's TransformersHolderCreator (com.zaaach.transformerslayout), which isn't served: names a menu cell's layout and makes its Holder.
package com.zaaach.transformerslayout.holder;

import android.view.View;

public interface TransformersHolderCreator<T> {

    int getLayoutId();

    Holder<T> createHolder(View itemView);
}
