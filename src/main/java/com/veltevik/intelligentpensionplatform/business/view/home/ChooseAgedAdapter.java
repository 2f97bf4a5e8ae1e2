/*
 * Adapter for the choose dialog's list. It inflates item_choose_aged for each row and writes the
 * person's name into tv_aged_name, reading rows from the list passed to its constructor.
 */
package com.veltevik.intelligentpensionplatform.business.view.home;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;

import java.util.List;

public class ChooseAgedAdapter extends BaseQuickAdapter<AgedBean, BaseViewHolder> {
    public ChooseAgedAdapter(@Nullable List<AgedBean> data) {
        super(R.layout.item_choose_aged, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AgedBean item) {
        // Only the name is shown; no other AgedBean field is read.
        helper.setText(R.id.tv_aged_name,item.name);
    }
}
