/*
 * Fills each row of the order list from an OrderBean through BaseQuickAdapter's convert callback.
 * The row has two alternative bottom areas: a comment area for the to-comment, commented and done
 * states, and a status area with cancel/accept buttons for all other states. Which child views get
 * click listeners depends on the state, so the host's child-click handler only hears from views
 * registered here. A separate portal-order block appears only when orderSource is 1.
 */
package com.veltevik.intelligentpensionplatform.business.view.order;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.DateUtil;
import app.core.image.GlideApp;
import app.core.image.GlideRequestBuilder;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean,BaseViewHolder> {



    /**
     * data may be null; it is passed straight to the base adapter together with the row layout.
     */
    public OrderListAdapter(@Nullable List<OrderBean> data) {
        super(R.layout.item_order_list,data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderBean item) {
        // The service-type label comes from getTypeText, not from typeName itself.
        helper.setText(R.id.ftv_service_type, getTypeText(item.typeName));
        helper.setText(R.id.tv_bmcName,item.bmcName);
        helper.setText(R.id.tv_name,item.oldName+"的订单");
        helper.setText(R.id.tv_order_date,DateUtil.format(DateUtil.FORMAT_YMD_HM,item.createTime));
        helper.setText(R.id.tv_order_id,item.orderNo);
        helper.setText(R.id.tv_order_type,item.typeName);
        helper.setText(R.id.tv_order_project,item.projectName);
        helper.setText(R.id.tv_phone,item.bmcPhone);
        // helpTime uses the same hour-and-minute format as createTime.
        helper.setText(R.id.tv_help_time,DateUtil.format(DateUtil.FORMAT_YMD_HM,item.helpTime));
        helper.setText(R.id.tv_orgname,item.orgName);
        // The avatar shows img_none while loading and on failure.
        CircleImageView avatarView = helper.getView(R.id.civ_header);
        GlideRequestBuilder<Drawable> request = GlideApp.with(mContext).load(item.headUrl);
        request.setErrorResource(R.drawable.img_none);
        request.setPlaceholder(R.drawable.img_none);
        request.into(avatarView);
        // The call button is registered on every row regardless of state.
        helper.addOnClickListener(R.id.tv_call_bmc);

        LinearLayout ll_bottom = helper.getView(R.id.ll_comment);

        RelativeLayout ll_bottom_state = helper.getView(R.id.rl_order_state);
        // These three states select the comment area and hide the status area; every other state
        // takes the else branch.
        if(item.state==OrderBean.ORDER_STATE_TO_COMMENT||item.state==OrderBean.ORDER_STATE_COMMENTED||item.state==OrderBean.ORDER_STATE_DONE) {
            ll_bottom.setVisibility(View.VISIBLE);
            ll_bottom_state.setVisibility(View.GONE);
            // States 0 and 6 render identically. State 1 sets the flag to false, shows the done
            // label and skips the addOnClickListener call.
            switch (item.state) {
                case OrderBean.ORDER_STATE_TO_COMMENT:
                    helper.setGone(R.id.iv_comment, true);
                    helper.setText(R.id.tv_comment_state,"写评价");
                    helper.addOnClickListener(R.id.tv_comment);
                    break;
                case OrderBean.ORDER_STATE_DONE:
                    helper.setGone(R.id.iv_comment,true);
                    helper.setText(R.id.tv_comment_state,"写评价");
                    helper.addOnClickListener(R.id.tv_comment);
                    break;
                case OrderBean.ORDER_STATE_COMMENTED:
                    helper.setGone(R.id.iv_comment,false);
                    helper.setText(R.id.tv_comment_state,"已评价");
                    break;
                default:
                    break;
            }
        }else{
            // Rows are recycled, so both visibility settings are made explicitly on each bind.
            ll_bottom.setVisibility(View.GONE);
            ll_bottom_state.setVisibility(View.VISIBLE);
            // Both buttons are reset before the switch so a recycled row keeps no button from an
            // earlier state; only the to-accept and accepted cases turn them back on.
            helper.setGone(R.id.tv_btn_cancel,false);
            helper.setGone(R.id.tv_btn_accept,false);
            int state = item.state;
            switch (state) {
                case OrderBean.ORDER_STATE_TO_CANCEL: //取消中
                    helper.setText(R.id.tv_order_state,"正在取消中...");
                    break;
                case OrderBean.ORDER_STATE_TO_ACCEPT: //待接单
                    helper.setText(R.id.tv_order_state, "待接单");
                    helper.setGone(R.id.tv_btn_cancel, true);
                    // The expected receiving time is formatted with FORMAT_MD_HM and wrapped as
                    // "预计…之前接单".
                    helper.setText(R.id.tv_btn_cancel, "预计"+DateUtil.format(DateUtil.FORMAT_MD_HM,item.orderReceivingTime)+"之前接单");
                    helper.setGone(R.id.tv_btn_accept, true);
                    // Accept is registered for both the to-accept and the accepted states.
                    helper.addOnClickListener(R.id.tv_btn_accept);
                    break;
                case OrderBean.ORDER_STATE_ACCEPTED:
                    helper.setText(R.id.tv_order_state, "已接单");
                    helper.setGone(R.id.tv_btn_accept, true);
                    helper.addOnClickListener(R.id.tv_btn_accept);
                    break;
                case OrderBean.ORDER_STATE_INVALID:
                    helper.setText(R.id.tv_order_state,"已失效");
                    break;
                case OrderBean.ORDER_STATE_CANCELED:
                    helper.setText(R.id.tv_order_state,"已取消");
                    break;
                default:
                    break;
            }
        }
        // Only orderSource 1 shows the portal block; any other value hides it.
        if(item.orderSource == 1){
            helper.setGone(R.id.ll_portal_order_info,true);
            // Any mealType other than MEAL_TYPE_PAY shows "补贴", and any distType other than
            // DIST_TYPE_DELIVER shows "自取".
            helper.setText(R.id.tv_meal_type,item.mealType==OrderBean.MEAL_TYPE_PAY?"自费":"补贴");
            helper.setText(R.id.tv_dist_type,item.distType== OrderBean.DIST_TYPE_DELIVER?"配送":"自取");
            // The money value is followed by "元".
            helper.setText(R.id.tv_money,item.money+"元");
            helper.setText(R.id.tv_remark,item.remark);
        }else{
            // The block is hidden explicitly so a recycled row from a portal order does not keep
            // it.
            helper.setGone(R.id.ll_portal_order_info,false);
        }
    }

    /**
     * Maps a type name to a title string resource by exact match. Null gives "", and any unlisted
     * name falls back to the same title as "助餐".
     */
    public final String getTypeText(String type){
        if(type==null) return "";
        switch (type){
            case "助浴":
                return mContext.getResources().getString(R.string.title_fuwu_bath);
            case "助餐":
                return mContext.getResources().getString(R.string.title_fuwu_lunch);
            case "巡护":
                return mContext.getResources().getString(R.string.title_fuwu_patrol);
            case "助洁":
                return mContext.getResources().getString(R.string.title_fuwu_clean);
            case "助医":
                return mContext.getResources().getString(R.string.title_fuwu_doctor);
            default:
                return mContext.getResources().getString(R.string.title_fuwu_lunch);
        }
    }
}
