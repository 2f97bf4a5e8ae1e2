/*
 * Fills each home menu row with the item's image and title, and shows its reminderCount as a red
 * badge on the row's ll_red_num layout. One QBadgeView is reused per layout through the view tag.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.HomeMenuBean;

import q.rorbin.badgeview.QBadgeView;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeMenuBean, BaseViewHolder> {
    /**
     * Used to create badges and to read the badge color. It must be set before binding the first
     * row whose layout has no badge yet.
     */
    public Context context;

    protected HomeMenuAdapter() {
        super(null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HomeMenuBean homeMenuBean) {
        baseViewHolder.setImageResource(R.id.iv_img1, homeMenuBean.imageRes);
        baseViewHolder.setText(R.id.tv_name, homeMenuBean.title);

        LinearLayout redNumLayout = baseViewHolder.getView(R.id.ll_red_num);
        // The badge is created once per layout and kept in its tag
        if (redNumLayout.getTag() != null) {
            ((QBadgeView) redNumLayout.getTag()).setBadgeNumber(homeMenuBean.reminderCount);
        } else {
            // This is the first bind of this layout, so the badge is attached once here. Recycled
            // rows take the tag branch and only update the number.
            QBadgeView qBadgeView = new QBadgeView(context);
            qBadgeView.bindTarget(redNumLayout);
            qBadgeView.setBadgeBackgroundColor(context.getResources().getColor(R.color.delete_red));
            qBadgeView.setBadgePadding(2.0f, true);
            // Padding and offsets are passed with true, so the values are treated as dp rather
            // than pixels.
            qBadgeView.setGravityOffset(10.0f, 5.0f, true);
            qBadgeView.setBadgeNumber(homeMenuBean.reminderCount);
            redNumLayout.setTag(qBadgeView);
        }
    }
}
