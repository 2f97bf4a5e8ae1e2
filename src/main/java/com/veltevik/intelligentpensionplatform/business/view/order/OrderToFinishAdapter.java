/*
 * Binds one OrderBean to one row of a BaseQuickAdapter list. convert fills each text view by id,
 * formats the creation date and loads the head image through Glide, and getTypeLabel turns the
 * order's type name into a string resource label.
 */
package com.veltevik.intelligentpensionplatform.business.view.order;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;

import app.core.DateUtil;
import app.core.image.GlideApp;
import app.core.image.GlideRequestBuilder;

public class OrderToFinishAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    protected OrderToFinishAdapter() {
        super(null);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_order_server_type, getTypeLabel(item.typeName));
        helper.setText(R.id.tv_project_name, item.bmcName);
        helper.setText(R.id.tv_target_user_name, item.oldName);
        // createTime is formatted with DateUtil's FORMAT_YMD pattern.
        helper.setText(R.id.tv_time, DateUtil.format(DateUtil.FORMAT_YMD, item.createTime));
        helper.setText(R.id.tv_order_num, item.orderNo);
        // This view shows the raw type name, while tv_order_server_type gets the resource label
        // for the same value.
        helper.setText(R.id.tv_order_content, item.typeName);
        helper.setText(R.id.tv_project_tip, item.projectName);
        helper.setText(R.id.tv_phone, item.bmcPhone);
        helper.setText(R.id.tv_caigou, item.orgName);

        ImageView imgHead = helper.getView(R.id.img_head);
        // The avatar drawable shows while the head image loads and stays if loading fails.
        GlideRequestBuilder<Drawable> builder = GlideApp.with(mContext).load(item.headUrl);
        builder.setErrorResource(R.drawable.ic_avatar);
        builder.setPlaceholder(R.drawable.ic_avatar);
        builder.into(imgHead);

    }

    public final String getTypeLabel(String type) {
        // A null type returns an empty label before the switch, because switching on a null String
        // throws NullPointerException.
        if (null == type) return "";

        switch (type) {
            case "助餐":
                return mContext.getResources().getString(R.string.order_shuffle_type_count_meal);
            case "助浴":
                return mContext.getResources().getString(R.string.order_shuffle_type_count_bath);
            case "助医":
                return mContext.getResources().getString(R.string.order_shuffle_type_count_hospital);
            case "助洁":
                return mContext.getResources().getString(R.string.order_shuffle_type_count_cleaning);
            case "巡护":
                return mContext.getResources().getString(R.string.order_shuffle_type_count_patrol);
            // Any type name not matched above gets the same label as 助餐.
            default:
                return mContext.getResources().getString(R.string.order_shuffle_type_count_meal);
        }
    }
}
