/*
 * Shows each BraceletWarningBean as one row of item_bracelet_warning with its warning type,
 * creation time and address.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.BraceletWarningBean;

import app.core.DateUtil;

import java.util.List;

public class BraceletWarningAdapter extends BaseQuickAdapter<BraceletWarningBean,BaseViewHolder> {


    public BraceletWarningAdapter(@Nullable List<BraceletWarningBean> data) {
        super(R.layout.item_bracelet_warning, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BraceletWarningBean item) {
        // createTime is formatted with the DateUtil.FORMAT_YMD_HMS pattern before display, so the
        // row shows readable date and time text instead of the raw value.
        String time = DateUtil.format(DateUtil.FORMAT_YMD_HMS,item.createTime);
        helper.setText(R.id.tv_warning_type, item.getWarningType());
        helper.setText(R.id.tv_warning_time, time);
        helper.setText(R.id.tv_warning_location, item.address);
    }



}
