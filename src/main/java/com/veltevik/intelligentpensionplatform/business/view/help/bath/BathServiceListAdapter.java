/*
 * Binds one provider row: the name, open or closed text from isBusiness, the distance with a km
 * suffix, a summary line, and a logo loaded through Glide with a default image.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.bath;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.ServiceBean;

import app.core.image.GlideApp;
import app.core.image.GlideRequestBuilder;

public class BathServiceListAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, ServiceBean item) {
        helper.setText(R.id.tv_eatery_name, item.organName);
        // 营业状态
        helper.setText(R.id.tv_working_state, item.isBusiness ? "正在营业" : "闭店");
        // 距离
        helper.setText(R.id.tv_distance, item.distanceNum + "km");
        helper.setText(R.id.tv_working_time, item.organSurvey);
        // 封面
        ImageView imageView = helper.getView(R.id.iv_cover);
        GlideRequestBuilder<Drawable> drawableRequestBuilder = GlideApp.with(mContext)
                .load(item.logoImage);
        // The same default drawable covers both the loading state and the failed state.
        drawableRequestBuilder.placeholder(R.drawable.order_food_default);
        drawableRequestBuilder.error(R.drawable.order_food_default);
        drawableRequestBuilder.into(imageView);
    }

    protected BathServiceListAdapter() {
        // Passing null for the data starts the adapter with no rows.
        super(R.layout.item_bath_service, null);
    }
}
