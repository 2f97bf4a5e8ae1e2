// Small replacement for linkage-recyclerview (com.kunminx.linkage), which isn't served: how the secondary list (headers, items, footer) lays out and binds its rows.
package com.kunminx.linkage.contract;

import android.content.Context;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;

public interface ILinkageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo> {
    int getHeaderTextViewId();

    int getGridLayoutId();

    void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item);

    void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item);

    int getLinearLayoutId();

    int getSpanCountOfGridMode();

    void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item);

    int getHeaderLayoutId();

    /** 0 for no footer. */
    int getFooterLayoutId();

    void setContext(Context context);
}
