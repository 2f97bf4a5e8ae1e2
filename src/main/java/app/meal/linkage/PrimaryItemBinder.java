/*
 * Supplies the layout ids and binding for the primary (group) list: each group string is shown
 * only up to its full-width colon, and the selected row gets a white background while the others
 * get white_f5.
 */
package app.meal.linkage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.veltevik.intelligentpensionplatform.R;

import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;

/**
 * 一级联动列表项渲染器
 */
public class PrimaryItemBinder implements ILinkagePrimaryAdapterConfig {

    /**
     * Must be set through setContext before any bind, since onBindViewHolder resolves colours
     * through it.
     */
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.item_linkage_primary;
    }

    @Override
    public int getRootViewId() {
        return R.id.item_primary_root;
    }

    @Override
    public int getGroupTitleViewId() {
        return R.id.linkage_primary_title;
    }

    @Override
    public void onItemClick(LinkagePrimaryViewHolder holder, View itemView, String item) {

    }

    @Override
    public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isSelected, String primary) {
        // Keeps the text before the first full-width colon "：", e.g. "Soup：4" shows "Soup"; a
        // string without that colon gives indexOf -1 and substring throws.
        String headNum = primary.substring(0, primary.indexOf("："));
        ((TextView) holder.mGroupTitle).setText(headNum);
        // The view found by getRootViewId()'s id must be a LinearLayout or this cast fails.
        LinearLayout layout = (LinearLayout) holder.getView(getRootViewId());
        layout.setBackgroundColor(context.getResources().getColor(isSelected ? R.color.white : R.color.white_f5));
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }
}
