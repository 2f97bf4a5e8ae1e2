/*
 * Shows each FragmentMineItemBean of the profile menu as an item_fragment_mine row with its name,
 * tip text and icon.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.FragmentMineItemBean;

import java.util.List;

public class MineFragmentAdapter extends BaseQuickAdapter<FragmentMineItemBean, BaseViewHolder> {
    public MineFragmentAdapter(@Nullable List<FragmentMineItemBean> data) {
        // Rows use the item_fragment_mine layout, and data is the list to display, in the order
        // the fragment's click mapping expects.
        super(R.layout.item_fragment_mine, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FragmentMineItemBean fragmentMineItemBean) {
        baseViewHolder.setText(R.id.tv_item_name, fragmentMineItemBean.itemName);
        baseViewHolder.setText(R.id.tv_item_tip, fragmentMineItemBean.itemTip);
        baseViewHolder.setImageResource(R.id.iv_icon, fragmentMineItemBean.iconResId);
    }
}
