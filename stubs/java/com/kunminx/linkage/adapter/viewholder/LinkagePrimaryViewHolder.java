// Small replacement for linkage-recyclerview (com.kunminx.linkage), which isn't served: a row of the primary list, with its group title view.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

public class LinkagePrimaryViewHolder extends BaseViewHolder {
    public View mGroupTitle;

    public LinkagePrimaryViewHolder(View itemView, int groupTitleViewId) {
        super(itemView);
        mGroupTitle = getView(groupTitleViewId);
    }
}
