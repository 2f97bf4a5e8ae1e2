/*
 * Lists safe-area fences in item_safe_area rows. Each row shows the fence's fenceName and
 * registers tvDelete as a child click, so delete taps reach the adapter's item-child click
 * listener rather than the row click.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.FenceBean;

import java.util.List;

public class SafeAreaAdapter extends BaseQuickAdapter<FenceBean, BaseViewHolder> {

    public SafeAreaAdapter(@Nullable List<FenceBean> data) {
        super(R.layout.item_safe_area, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FenceBean item) {
        helper.setText(R.id.tv_area, item.fenceName);

        helper.addOnClickListener(R.id.tvDelete);
    }
}
