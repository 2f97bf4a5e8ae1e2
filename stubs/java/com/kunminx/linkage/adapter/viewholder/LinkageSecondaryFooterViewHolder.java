// Small replacement for linkage-recyclerview (com.kunminx.linkage), which isn't served: the footer row of the secondary list.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryFooterViewHolder extends BaseViewHolder {
    public LinkageSecondaryFooterViewHolder(View itemView) {
        super(itemView);
    }
}
