// Small replacement for linkage-recyclerview (com.kunminx.linkage), which isn't served: how the primary list (the group titles) lays out and binds its rows.
package com.kunminx.linkage.contract;

import android.content.Context;
import android.view.View;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;

public interface ILinkagePrimaryAdapterConfig {
    int getLayoutId();

    int getRootViewId();

    int getGroupTitleViewId();

    void onItemClick(LinkagePrimaryViewHolder holder, View view, String title);

    void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean selected, String title);

    void setContext(Context context);
}
