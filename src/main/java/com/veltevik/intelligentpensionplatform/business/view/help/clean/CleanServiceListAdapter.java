/*
 * Binds each ServiceBean to an item_clean_service row: the organisation name, an open or closed
 * label chosen from isBusiness, the distance with a km suffix, the survey text, and the logo image
 * loaded through GlideApp.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.clean;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.ServiceBean;

import app.core.image.GlideApp;
import app.core.image.GlideRequestBuilder;

public class CleanServiceListAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder holder, ServiceBean serviceBean) {

        holder.setText(R.id.tv_name, serviceBean.organName);
        holder.setText(R.id.tv_status, serviceBean.isBusiness ? "正在营业" : "闭店");
        holder.setText(R.id.tv_distance, serviceBean.distanceNum + "km");
        holder.setText(R.id.tv_organ_survey, serviceBean.organSurvey);

        ImageView imageView = holder.getView(R.id.iv_pic);
        // The same default picture serves as placeholder and as error image, so it shows while the
        // logo loads and when loading fails.
        GlideRequestBuilder<Drawable> builder = GlideApp.with(mContext).load(serviceBean.logoImage);
        builder.placeholder(R.drawable.top_default_pic);
        builder.error(R.drawable.top_default_pic);
        builder.into(imageView);
    }

    protected CleanServiceListAdapter() {
        // No initial data list is passed; rows come from data given to the adapter later.
        super(R.layout.item_clean_service, null);
    }

}
