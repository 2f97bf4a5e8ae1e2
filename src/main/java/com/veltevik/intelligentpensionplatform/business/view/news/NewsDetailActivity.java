/*
 * Shows one news article. initData reads the article id from the intent and asks the presenter to
 * load it. showNews fills the header fields and renders the HTML body into tvContent with
 * RichText, and onDestroy clears the RichText work bound to this activity.
 */
package com.veltevik.intelligentpensionplatform.business.view.news;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.NewsBean;

import app.presenter.news.NewsDetailPresenter;
import app.core.DateUtil;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

public class NewsDetailActivity extends TitleActivity<NewsDetailPresenter> {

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
        return R.layout.activity_news_detail;
    }

    @Override
    public NewsDetailPresenter createPresenter() {
        return new NewsDetailPresenter();
    }

    @Override
    public void initData() {
        setTitleText("资讯详情");
        // A missing or non-positive id closes the screen before any request is made; the presenter
        // receives the id as a string.
        int articleId = getIntent().getIntExtra("EXTRA_KEY_ID", 0);
        if (articleId <= 0) {
            finish();
            return;
        }
        presenter.loadNewsDetail(articleId + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases what builder.bind(this) registered in showNews.
        RichText.clear(this);
    }

    @SuppressLint("SetTextI18n")
    public void showNews(NewsBean newsBean) {
        tvTitle.setText(newsBean.title);
        tvNewsFrom.setText(newsBean.newsSources);
        // Concatenating with "" turns the count into a String, so setText shows it as text instead
        // of taking a number as a resource id.
        tvNewsView.setText(newsBean.lookNum + "");
        String datetime = DateUtil.format(DateUtil.FORMAT_YMD, newsBean.createTime);
        tvNewsTime.setText(datetime);
        //设置Html
        RichTextConfig.RichTextConfigBuild builder = RichText.from(newsBean.contentHtml);
        //设置上下文
        builder.bind(this);
        //设置要显示的TextView
        builder.into(tvContent);
    }

}
