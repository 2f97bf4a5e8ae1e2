/*
 * Adapter for warning rows. It copies the title, second title, location and date of each
 * WarnNotifyListBean into the row and uses isRead to pick the state icon and a text color. Each
 * branch sets both the icon and the color, so a recycled view never keeps the previous row's read
 * state.
 */
package com.veltevik.intelligentpensionplatform.business.view.home;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.network.entity.WarnNotifyListEntity;

import java.util.List;

public class WarnNotifyListAdapter extends BaseQuickAdapter<WarnNotifyListEntity.WarnNotifyListBean, BaseViewHolder> {
    public WarnNotifyListAdapter(@Nullable List<WarnNotifyListEntity.WarnNotifyListBean> data) {
        super(R.layout.item_warn_notify_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WarnNotifyListEntity.WarnNotifyListBean item) {
        helper.setText(R.id.tv_title, item.title);
        // title1 may be null, as in the first sample entry, and a TextView shows null as empty
        // text.
        helper.setText(R.id.tv_title1, item.title1);
        helper.setText(R.id.tv_location, item.location);
        helper.setText(R.id.tv_date, item.date);
        // Read rows get the read icon and gray; unread rows get the unread icon and orange.
        if (item.isRead) {
            helper.setImageResource(R.id.iv_state, R.drawable.ic_read_state);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.gray));
        } else {
            helper.setImageResource(R.id.iv_state, R.drawable.ic_unread_state);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.orange));
        }
    }
}
