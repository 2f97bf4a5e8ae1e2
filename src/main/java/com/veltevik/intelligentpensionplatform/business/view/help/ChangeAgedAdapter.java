/*
 * Shows each AgedBean's name and displays the check icon only on the row whose id equals
 * selectedId.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;

// 切换老人列表项的适配器
public class ChangeAgedAdapter extends BaseQuickAdapter<AgedBean, BaseViewHolder> {
    /**
     * Rows show a new value only after they are rebound.
     */
    public int selectedId;
    @Override
    public void convert(BaseViewHolder helper, AgedBean item) {
        helper.setText(R.id.tv_aged_name,item.name);
        ImageView imgSelected=helper.getView(R.id.iv_checked);
        // Both branches set the visibility, so a recycled row never keeps a stale check.
        if(item.id==selectedId){
            imgSelected.setVisibility(View.VISIBLE);
        }else {
            imgSelected.setVisibility(View.GONE);
        }

    }

    /**
     * Starts with no data; items are supplied later.
     */
    protected ChangeAgedAdapter() {
        super(null);
    }
}
