/*
 * Fills each row of a list of service organisations from a ServiceBean. The row shows the name, an
 * open or closed label, the distance with a km suffix and the survey text. The logo is loaded from
 * logoImage through Glide.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.treat;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.ServiceBean;

import app.core.image.GlideApp;
import app.core.image.GlideRequestBuilder;

//服务机构列表适配器
public class TreatServiceListAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {
    protected TreatServiceListAdapter(){
        // Passes null as the initial data, so the list starts empty until items are set.
        super(R.layout.item_treat_service, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ServiceBean serviceBean) {
        baseViewHolder.setText(R.id.treat_service_name, serviceBean.organName);
        //判断是否在营业
        baseViewHolder.setText(R.id.treat_business_status, serviceBean.isBusiness ? "正在营业" : "闭店");
        // The value is joined as it stands, with no rounding, so a value of 1.5 shows as "1.5km".
        baseViewHolder.setText(R.id.treat_distance, serviceBean.distanceNum + "km");
        baseViewHolder.setText(R.id.organ_survey, serviceBean.organSurvey);
        ImageView imageView = baseViewHolder.getView(R.id.organ_logo_img);
        GlideRequestBuilder<Drawable> builder1 = GlideApp.with(mContext).load(serviceBean.logoImage);
        // bg_pic shows while the logo loads and also replaces a logo that fails to load. into()
        // comes last because it starts the request.
        builder1.placeholder(R.mipmap.bg_pic);
        builder1.error(R.mipmap.bg_pic);
        builder1.into(imageView);
    }
}
