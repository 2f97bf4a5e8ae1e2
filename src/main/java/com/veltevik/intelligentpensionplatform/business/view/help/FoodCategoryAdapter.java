/*
 * Shows each food category's name in an item_food_title row. The selected category is coloured
 * colorPrimary and every other one white.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import com.veltevik.intelligentpensionplatform.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.bean.FoodCategoryBean;

public class FoodCategoryAdapter extends BaseQuickAdapter<FoodCategoryBean, BaseViewHolder> {

    protected FoodCategoryAdapter() {
        // Starting with null data gives BaseQuickAdapter an empty list; rows appear only once data
        // is supplied.
        super(R.layout.item_food_title, null);
    }

    @Override
    public void convert(BaseViewHolder helper, FoodCategoryBean item) {
        helper.setText(com.veltevik.intelligentpensionplatform.R.id.tv_aged_name, item.caName);
        // The colour follows the item's isSelected flag, so changing the selection needs a redraw
        // of the affected rows.
        if (item.isSelected) {
            helper.setTextColor(com.veltevik.intelligentpensionplatform.R.id.tv_aged_name, mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setTextColor(com.veltevik.intelligentpensionplatform.R.id.tv_aged_name, mContext.getResources().getColor(com.veltevik.intelligentpensionplatform.R.color.white));
        }
    }
}
