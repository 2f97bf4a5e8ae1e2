/*
 * Adapter for the news list that picks one of three layouts per item by its NewsBean type: text
 * only, text with one image, or three images. convert dispatches on the view type to the matching
 * bind method. All three methods fill the title, view count and date the same way, and the two
 * text variants hide a two-character prefix to indent the body. Taps on the date/"more" field are
 * reported as child clicks, not item clicks.
 */
package com.veltevik.intelligentpensionplatform.business.view.news;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.NewsBean;

import app.core.DateUtil;
import app.core.image.GlideApp;
import app.core.image.GlideRequestBuilder;

import java.util.List;

/**
 * 资讯列表适配器
 */
public class NewsAdapter extends BaseMultiItemQuickAdapter<NewsBean, BaseViewHolder> {

    public NewsAdapter(List<NewsBean> data) {
        super(data);
        // Each NewsBean type constant is registered with its layout. convert switches on the same
        // three constants, and any other view type is left unbound.
        addItemType(NewsBean.NEWS_TYPE_WORDS, R.layout.lt_news_text_item);
        addItemType(NewsBean.NEWS_TYPE_MIX, R.layout.lt_news_text_image_item);
        addItemType(NewsBean.NEWS_TYPE_IMGS, R.layout.lt_news_images_item);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsBean item) {
        switch (helper.getItemViewType()) {
            case NewsBean.NEWS_TYPE_WORDS:
                bindTextItem(helper, item);
                break;
            case NewsBean.NEWS_TYPE_MIX:
                bindTextImageItem(helper, item);
                break;
            case NewsBean.NEWS_TYPE_IMGS:
                bindImagesItem(helper, item);
                break;
        }
    }

    public final void bindImagesItem(BaseViewHolder helper, NewsBean item) {
        helper.setText(R.id.tvTitle, item.title);
        // %d needs an integer lookNum; for example, 25 gives "浏览 25".
        helper.setText(R.id.ivLookView, String.format("浏览 %d", item.lookNum));
        String datetime = DateUtil.format(DateUtil.FORMAT_YMD, item.createTime);
        // With isShowMore set, the date moves to tvItemFrom and tvItemTime becomes a blue "查看更多>>"
        // link. Otherwise tvItemFrom is blanked and tvItemTime shows the date in gray. Both
        // branches set both fields because recycled holders keep the previous item's text and
        // color.
        if (item.isShowMore) {
            helper.setText(R.id.tvItemFrom, datetime);
            helper.setText(R.id.tvItemTime, "查看更多>>");
            helper.setTextColor(R.id.tvItemTime, mContext.getResources().getColor(R.color.theme_text_blue));
        } else {
            helper.setText(R.id.tvItemFrom, "");
            helper.setText(R.id.tvItemTime, datetime);
            helper.setTextColor(R.id.tvItemTime, mContext.getResources().getColor(R.color.text_gray));
        }
        // Registers tvItemTime as a child view whose clicks go to the adapter's item-child click
        // listener, separate from the whole-row click.
        helper.addOnClickListener(R.id.tvItemTime);

        ImageView iv1 = helper.getView(R.id.iv1);
        // The three slots load listImg, newsPictureUrl2 and newsPictureUrl3; image_normal shows
        // while loading and when a load fails.
        GlideRequestBuilder<Drawable> builder1 = GlideApp.with(mContext).load(item.listImg);
        builder1.placeholder(R.mipmap.image_normal);
        builder1.error(R.mipmap.image_normal);
        builder1.into(iv1);

        ImageView iv2 = helper.getView(R.id.iv2);
        GlideRequestBuilder<Drawable> builder2 = GlideApp.with(mContext).load(item.newsPictureUrl2);
        builder2.placeholder(R.mipmap.image_normal);
        builder2.error(R.mipmap.image_normal);
        builder2.into(iv2);

        ImageView iv3 = helper.getView(R.id.iv3);
        GlideRequestBuilder<Drawable> builder3 = GlideApp.with(mContext).load(item.newsPictureUrl3);
        builder3.placeholder(R.mipmap.image_normal);
        builder3.error(R.mipmap.image_normal);
        builder3.into(iv3);
    }

    public final void bindTextImageItem(BaseViewHolder helper, NewsBean item) {
        // "缩进" is prepended and then colored transparent over range 0 to 2, so the two characters
        // take up width but stay invisible, which indents the first line. For content "abc" the
        // text is "缩进abc" with only "abc" visible; a null content gives "缩进null".
        SpannableStringBuilder spannableString = new SpannableStringBuilder("缩进" + item.content);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
        spannableString.setSpan(colorSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvItemContent, spannableString);
        helper.setText(R.id.ivLookView, String.format("浏览 %d", item.lookNum));
        String datetime = DateUtil.format(DateUtil.FORMAT_YMD, item.createTime);
        if (item.isShowMore) {
            helper.setText(R.id.tvItemFrom, datetime);
            helper.setText(R.id.tvItemTime, "查看更多>>");
            helper.setTextColor(R.id.tvItemTime, mContext.getResources().getColor(R.color.theme_text_blue));
        } else {
            helper.setText(R.id.tvItemFrom, "");
            helper.setText(R.id.tvItemTime, datetime);
            helper.setTextColor(R.id.tvItemTime, mContext.getResources().getColor(R.color.text_gray));
        }
        helper.addOnClickListener(R.id.tvItemTime);
        ImageView iv1 = helper.getView(R.id.iv1);
        // The mixed layout shows only the first image, listImg.
        GlideRequestBuilder<Drawable> builder1 = GlideApp.with(mContext).load(item.listImg);
        builder1.placeholder(R.mipmap.image_normal);
        builder1.error(R.mipmap.image_normal);
        builder1.into(iv1);
    }

    public final void bindTextItem(BaseViewHolder helper, NewsBean item) {
        // Uses the same transparent two-character indent as bindTextImageItem; this layout has no
        // image.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("缩进" + item.content);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
        spannableString.setSpan(colorSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvItemContent, spannableString);
        helper.setText(R.id.ivLookView, String.format("浏览 %d", item.lookNum));
        String datetime = DateUtil.format(DateUtil.FORMAT_YMD, item.createTime);
        if (item.isShowMore) {
            helper.setText(R.id.tvItemFrom, datetime);
            helper.setText(R.id.tvItemTime, "查看更多>>");
            helper.setTextColor(R.id.tvItemTime, mContext.getResources().getColor(R.color.theme_text_blue));
        } else {
            helper.setText(R.id.tvItemFrom, "");
            helper.setText(R.id.tvItemTime, datetime);
            helper.setTextColor(R.id.tvItemTime, mContext.getResources().getColor(R.color.text_gray));
        }
        helper.addOnClickListener(R.id.tvItemTime);
    }

}
