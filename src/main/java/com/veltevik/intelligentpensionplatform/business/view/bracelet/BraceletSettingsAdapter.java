/*
 * Shows each BraceletSettingsBean as one row of item_bracelet_setting with its name, tip text and
 * an arrow icon.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.BraceletSettingsBean;

import java.util.List;

public class BraceletSettingsAdapter extends BaseQuickAdapter<BraceletSettingsBean,BaseViewHolder> {


    public BraceletSettingsAdapter(@Nullable List<BraceletSettingsBean> data) {
        super(R.layout.item_bracelet_setting, data);
    }


    @Override
    public void convert(BaseViewHolder helper, BraceletSettingsBean item) {
        helper.setText(R.id.tv_name,item.itemName);
        helper.setText(R.id.tv_tip,item.itemTip);
        // setGone shows the arrow when isShowMoreIcon is true and sets it to GONE when false, so
        // rows without the arrow also lose its space.
        helper.setGone(R.id.iv_more,item.isShowMoreIcon);
    }



}
