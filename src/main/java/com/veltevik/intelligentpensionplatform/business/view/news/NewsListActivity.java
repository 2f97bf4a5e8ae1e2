/*
 * Lists news of one category. initData takes the category number from the intent, sets the
 * matching title, builds the RecyclerView and asks the presenter for the list. The adapter wraps
 * newsList itself, so showNewsList refills that same list in place and notifies the adapter.
 * Pull-to-refresh reloads the same category, stopRefreshing ends the spinner, and tapping a row
 * opens NewsDetailActivity with that item's id.
 */
package com.veltevik.intelligentpensionplatform.business.view.news;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.NewsBean;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import app.presenter.news.NewsListPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewsListActivity extends TitleActivity<NewsListPresenter> {

    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;

    public NewsAdapter adapter;

    /**
     * Category number sent to the presenter; it is 1 unless the intent carries "news_type".
     */
    public int newsType = 1;

    /**
     * Shared with the adapter by reference, so it must be changed in place rather than reassigned.
     */
    public List<NewsBean> newsList = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    public NewsListPresenter createPresenter() {
        return new NewsListPresenter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("news_type")) {
            newsType = intent.getIntExtra("news_type", 1);
        }
        // Values 1 to 5 pick a title. Any other number leaves the title as it is but still loads
        // that category.
        switch (newsType) {
            case 1:
                //热点新闻
                setTitleText("热点新闻");
                break;
            case 2:
                setTitleText("养老政策");
                break;
            case 3:
                setTitleText("办事指南");
                break;
            case 4:
                setTitleText("养老小常识");
                break;
            case 5:
                setTitleText("健康信息");
                break;
        }
        setDividerVisible(true);
        // initRecyclerView runs before the load so the adapter exists by the time showNewsList is
        // called.
        initRecyclerView();
        presenter.loadNewsList(newsType + "");
    }

    public final void initRecyclerView() {
        //解决嵌套滑动冲突
        swipeTarget.setNestedScrollingEnabled(false);
        //设置布局管理器
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        //设置分隔线
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        adapter = new NewsAdapter(newsList);
        swipeTarget.setAdapter(adapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadNewsList(newsType+"");
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NewsListActivity.this, NewsDetailActivity.class);
                // position indexes newsList directly, which matches the adapter because both hold
                // the same list. A non-positive id makes NewsDetailActivity finish at once.
                intent.putExtra("EXTRA_KEY_ID",newsList.get(position).id);
                startActivity(intent);
            }
        });
    }

    public void showNewsList(List<NewsBean> list) {
        newsList.clear();
        // A null or empty result leaves the list cleared, so the screen shows no rows rather than
        // the old ones.
        if (list != null && list.size() > 0) {
            newsList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public void stopRefreshing() {
        swipeToLoadLayout.setRefreshing(false);
    }
}
