/*
 * Shows each InfoItemBean as one layout_info_item row, with the label in tv_name and the value in
 * tv_value.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.InfoItemBean;

import java.util.List;

public class MineInfoAdapter extends BaseQuickAdapter<InfoItemBean, BaseViewHolder> {

    /**
     * Both profile activities here pass their infoItems list, then add to it and notify instead of
     * replacing it.
     */
    public MineInfoAdapter(@Nullable List<InfoItemBean> data) {
        super(R.layout.layout_info_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItemBean item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_value, item.value);
    }
}
