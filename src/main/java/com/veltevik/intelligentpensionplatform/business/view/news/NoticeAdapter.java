/*
 * Adapter for the notice list using the single row layout lt_train_text_item. convert hands each
 * item to bindNoticeItem, which sets the title, the body with a hidden two-character indent, and
 * the creation date formatted with DateUtil.FORMAT_YMD.
 */
package com.veltevik.intelligentpensionplatform.business.view.news;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.NoticeBean;

import app.core.DateUtil;

import java.util.List;

/**
 * 公告列表适配器
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {

    public NoticeAdapter(@Nullable List<NoticeBean> data) {
        super(R.layout.lt_train_text_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NoticeBean item) {
        bindNoticeItem(helper, item);
    }

    public final void bindNoticeItem(BaseViewHolder helper, NoticeBean item) {
        // As in NewsAdapter, "缩进" is prepended and colored transparent over characters 0 to 2, so
        // it takes up space without showing and the visible text starts indented.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("缩进" + item.content);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
        spannableString.setSpan(colorSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tvNoticeTitle, item.title);
        helper.setText(R.id.tvNoticeContent, spannableString);
        String datetime = DateUtil.format(DateUtil.FORMAT_YMD, item.createTime);
        helper.setText(R.id.tvTime, datetime);
    }
}
