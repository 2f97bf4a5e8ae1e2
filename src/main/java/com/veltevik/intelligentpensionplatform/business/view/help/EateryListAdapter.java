/*
 * Fills each item_eatery row from a ServiceBean: name, open or closed status, distance,
 * introduction and logo. Rows read the list passed to the constructor, which EateryListActivity
 * changes in place.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.ServiceBean;

import app.core.image.GlideApp;

import java.util.List;

public class EateryListAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {

    public EateryListAdapter(@Nullable List<ServiceBean> data) {
        super(R.layout.item_eatery, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ServiceBean item) {
        helper.setText(R.id.tv_eatery_name, item.organName);
        helper.setText(R.id.tv_open,
                item.isBusiness ? "正在营业" : "闭店");
        // The distance is printed as stored, with "km" appended; it is not rounded here.
        helper.setText(R.id.tv_distance, item.distanceNum + "km");
        helper.setText(R.id.tv_introduction, item.organSurvey);

        ImageView iconView = helper.getView(R.id.iv_picture);
        // The square placeholder covers both the loading state and a failed logo load.
        GlideApp.with(mContext)
                .load(item.logoImage)
                .placeholder(R.drawable.ic_placeholder_square)
                .error(R.drawable.ic_placeholder_square)
                .into(iconView);
    }
}
