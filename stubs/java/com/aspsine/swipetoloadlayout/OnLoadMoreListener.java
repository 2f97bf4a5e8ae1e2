// Small replacement for SwipeToLoadLayout (com.aspsine), which isn't served: hears a load-more.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
