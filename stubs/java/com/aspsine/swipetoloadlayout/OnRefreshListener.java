// Small replacement for SwipeToLoadLayout (com.aspsine), which isn't served: hears a refresh.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
