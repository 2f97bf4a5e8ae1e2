/*
 * Renders one NoticeBean per row as a title, an indented body and a formatted creation time;
 * convert hands every row to bindFeedbackItem.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.NoticeBean;

import app.core.DateUtil;

public class MineFeedbackAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, NoticeBean item) {
        bindFeedbackItem(helper, item);
    }

    protected MineFeedbackAdapter() {
        super(null);
    }

    public final void bindFeedbackItem(BaseViewHolder helper, NoticeBean item) {
        // The two-character prefix is painted transparent, so it takes up width but stays
        // invisible and the body appears indented. For example, content "abc" becomes "缩进abc", and
        // the span from 0 to 2 covers only the prefix.
        SpannableStringBuilder builder = new SpannableStringBuilder("缩进" + item.content);
        builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_content, builder);
        // createTime is shown with DateUtil's year-month-day hour-minute pattern.
        helper.setText(R.id.tv_time, DateUtil.format(DateUtil.FORMAT_YMD_HM, item.createTime));
    }
}
