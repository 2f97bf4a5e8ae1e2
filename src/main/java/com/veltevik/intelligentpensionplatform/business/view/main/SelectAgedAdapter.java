/*
 * Renders each AgedBean as a row with a name, a state icon, a state text and, in one mode, a tip
 * line. The mode is fixed at construction: type 1 shows the collection state from cjstate, and
 * type 2 shows the certification state from rzstate and openstate. In both modes a final msgstate
 * check overrides the row with the incomplete-info prompt unless cjstate is the review state. Any
 * other type sets only the name.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;

import app.core.DateUtil;

import java.util.List;

public class SelectAgedAdapter extends BaseQuickAdapter<AgedBean, BaseViewHolder> {
    /**
     * Any value other than 1 or 2 leaves the state views as the layout or a recycled row left
     * them.
     */
    public int type;//1：照片采集 2：高龄津贴

    public SelectAgedAdapter(@Nullable List<AgedBean> data, int type) {
        super(R.layout.adapter_select_aged, data);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, AgedBean item) {
        helper.setText(R.id.tvName, item.name);

        ImageView iv_state = helper.getView(R.id.iv_state);
        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tv_rz_tip = helper.getView(R.id.tv_rz_tip);
        // Rows are recycled, so each case sets iv_state's visibility itself. A cjstate matching no
        // case leaves the previous row's icon and text in place.
        if(type == 1) {
            switch (item.cjstate) {
                case AgedBean.CJ_STATE_NEED://未采集
                    iv_state.setVisibility(View.VISIBLE);
                    iv_state.setImageResource(R.mipmap.icon_state_wzy);
                    tv_state.setTextColor(Color.RED);
                    tv_state.setText(convertState(item.cjstate));
                    break;
                case AgedBean.CJ_STATE_DONE://已采集
                    iv_state.setVisibility(View.GONE);
                    tv_state.setTextColor(Color.BLACK);
                    // cjtime is formatted with the year-month-day pattern and appended in
                    // parentheses after the state text.
                    tv_state.setText(convertState(item.cjstate) + "(" + DateUtil.format(DateUtil.FORMAT_YMD, item.cjtime) + ")");
                    break;
                case AgedBean.CJ_STATE_REVIEW://待审核
                    iv_state.setVisibility(View.VISIBLE);
                    iv_state.setImageResource(R.mipmap.icon_state_wzy);
                    tv_state.setTextColor(Color.BLACK);
                    tv_state.setText(convertState(item.cjstate));
                    break;
            }
            // This runs after the switch and overwrites what it set. For example, a row with
            // cjstate done and incomplete msgstate shows the red prompt and icon instead of the
            // date.
            if(item.msgstate == AgedBean.MSG_STATE_INCOMPLETE && item.cjstate != AgedBean.CJ_STATE_REVIEW) {
                iv_state.setVisibility(View.VISIBLE);
                iv_state.setImageResource(R.mipmap.icon_state_wzy);
                tv_state.setTextColor(Color.RED);
                tv_state.setText("请补全信息");
            }
        } else if(type == 2) {
            // tv_rz_tip is shown only for an uncertified row with a non-empty opentime, and the
            // incomplete-info override hides it again.
            if (item.rzstate == AgedBean.RZ_STATE_DONE) {
                iv_state.setVisibility(View.GONE);
                tv_state.setTextColor(Color.BLACK);
                tv_state.setText("已认证(" + DateUtil.format(DateUtil.FORMAT_YMD, item.rztime) + ")");
                tv_rz_tip.setVisibility(View.GONE);
            } else {//未认证 - 分情况
                // Hiding the tip first clears any value left by a recycled row, so only the
                // opentime branches below can show it.
                tv_rz_tip.setVisibility(View.GONE);
                // Outside the opening window the icon is hidden; otherwise the icon_state_csrz
                // icon is shown with the uncertified text.
                if(item.openstate == AgedBean.OPEN_STATE_BEYOND) {
                    iv_state.setVisibility(View.GONE);
                    tv_state.setTextColor(Color.RED);
                    tv_state.setText("当前不在认证开放时间内");
                    if(!TextUtils.isEmpty(item.opentime)) {
                        tv_rz_tip.setVisibility(View.VISIBLE);
                        tv_rz_tip.setTextColor(Color.RED);
                        tv_rz_tip.setText("认证开放时间：" + item.opentime);
                    }
                } else {
                    iv_state.setVisibility(View.VISIBLE);
                    iv_state.setImageResource(R.mipmap.icon_state_csrz);
                    tv_state.setTextColor(Color.RED);
                    tv_state.setText("未认证");
                    if(!TextUtils.isEmpty(item.opentime)) {
                        tv_rz_tip.setVisibility(View.VISIBLE);
                        tv_rz_tip.setTextColor(Color.RED);
                        tv_rz_tip.setText("认证开放时间：" + item.opentime);
                    }
                }
            }
            // This is the same override as in type 1, but it uses the csrz icon and also hides the
            // tip. The review exception is still read from cjstate in this mode.
            if(item.msgstate == AgedBean.MSG_STATE_INCOMPLETE && item.cjstate != AgedBean.CJ_STATE_REVIEW) {
                iv_state.setVisibility(View.VISIBLE);
                iv_state.setImageResource(R.mipmap.icon_state_csrz);
                tv_state.setTextColor(Color.RED);
                tv_state.setText("请补全信息");
                tv_rz_tip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the raw codes 0, 1 and 2 to their labels; any other code returns the empty string.
     */
    private String convertState(int cjstate) {
        String stateStr = "";
        switch (cjstate) {
            case 0:
                stateStr = "未采集";
                break;
            case 1:
                stateStr = "已采集";
                break;
            case 2:
                stateStr = "待审核";
                break;
        }
        return stateStr;
    }
}
