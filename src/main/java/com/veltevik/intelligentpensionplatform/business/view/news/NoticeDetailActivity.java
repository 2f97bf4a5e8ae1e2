/*
 * Shows one notice in the news detail layout. initData reads the id from the intent and asks the
 * presenter to load it. showNotice writes the title, puts the date into tvNewsFrom and renders
 * content_html into tvContent with RichText, and onDestroy clears the RichText state bound to this
 * activity.
 */
package com.veltevik.intelligentpensionplatform.business.view.news;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.NoticeBean;

import app.presenter.news.NoticeDetailPresenter;
import app.core.DateUtil;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

public class NoticeDetailActivity extends TitleActivity<NoticeDetailPresenter> {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.tvNewsFrom)
    public TextView tvNewsFrom;
    @BindView(R.id.tvNewsView)
    public TextView tvNewsView;
    @BindView(R.id.tvNewsTime)
    public TextView tvNewsTime;

    @Override
    public int getContentLayoutId() {
        // Shares activity_news_detail with NewsDetailActivity, so these field ids match that
        // layout.
        return R.layout.activity_news_detail;
    }

    @Override
    public NoticeDetailPresenter createPresenter() {
        return new NoticeDetailPresenter();
    }

    @Override
    public void initData() {
        setTitleText("公告详情");
        int articleId = getIntent().getIntExtra("EXTRA_KEY_ID", 0);
        // An id that is missing or not positive finishes the screen before any request is made.
        if (articleId <= 0) {
            finish();
            return;
        }
        presenter.loadNoticeDetail(articleId + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
    }

    @SuppressLint({"SetTextI18n"})
    public void showNotice(NoticeBean bean) {
        tvTitle.setText(bean.title);
        // Here the source field of the shared layout holds the formatted creation date; this
        // method does not fill tvNewsView or tvNewsTime.
        tvNewsFrom.setText(DateUtil.format(DateUtil.FORMAT_YMD, bean.createTime));
        //设置Html
        RichTextConfig.RichTextConfigBuild builder = RichText.from(bean.content_html);
        //设置上下文
        builder.bind(this);
        //设置要显示的TextView
        builder.into(tvContent);
    }
}
