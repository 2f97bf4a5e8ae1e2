/*
 * Adapter for the reminder-category rows. It fills the name, tip and icon from each NotifyTypeBean
 * and shows the unread count as a red badge attached to the row's FontTextView. The badge is
 * created once per view and kept in that view's tag. When a row is recycled, the existing badge
 * only gets a new number.
 */
package com.veltevik.intelligentpensionplatform.business.view.home;

import android.view.Gravity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dave.view.FontTextView;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.NotifyTypeBean;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class NotifyTypeListAdapter extends BaseQuickAdapter<NotifyTypeBean, BaseViewHolder> {
    public NotifyTypeListAdapter(@Nullable List<NotifyTypeBean> data) {
        super(R.layout.item_notify_type_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NotifyTypeBean item) {
        helper.setText(R.id.tv_type_name, item.typeName);
        helper.setText(R.id.tv_type_tip, item.typeTip);
        helper.setImageResource(R.id.iv_EMG, item.imgResId);
        FontTextView ftv = helper.getView(R.id.fontTextView);
        // A tag means this view already has a badge, so it is reused instead of binding a second
        // one.
        if (ftv.getTag() != null) {
            QBadgeView badgeView = (QBadgeView) ftv.getTag();
            badgeView.setBadgeNumber(item.unreadCount);
        } else {
            // First bind of this view: create the badge, attach and style it, then store it in the
            // tag for later binds.
            QBadgeView badgeView = new QBadgeView(mContext);
            badgeView.bindTarget(ftv);
            badgeView.setBadgeBackgroundColor(mContext.getResources().getColor(R.color.red));
            // A padding of 6, with the true flag marking the value as dp.
            badgeView.setBadgePadding(6, true);
            // Places the badge at the start edge, vertically centered on the text view.
            badgeView.setBadgeGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            badgeView.setBadgeNumber(item.unreadCount);
            ftv.setTag(badgeView);
        }

    }
}
