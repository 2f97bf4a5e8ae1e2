/*
 * Sets up the inherited list screen for feedback: the title, a right-hand add action, a vertical
 * list with dividers, pull-to-refresh and row taps. initData builds the list before the first
 * loadNoticeList call, so the adapter and listeners exist when results come back. A refresh
 * repeats that same call. The row-click handler looks up the tapped entry in notices by position.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.news.NoticeAdapter;
import com.veltevik.intelligentpensionplatform.business.view.news.NoticeDetailActivity;
import com.veltevik.intelligentpensionplatform.business.view.news.NoticeListActivity;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import app.presenter.news.NoticeListPresenter;

/**
 * Lists feedback entries. The add button opens MineFeedbackActivity, and tapping a row opens that
 * entry's detail. It is a NoticeListActivity, the view that NoticeListPresenter answers through
 * setNoticeList and stopRefresh.
 */
public class MineFeedbackListActivity extends NoticeListActivity {

    @Override
    public void initData() {
        setTitleText("投诉建议");

        setDividerVisible(true);

        setRightFtvText(getString(R.string.text_label_add));
        setRightFtvVisible(true);
        setRightFtvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the feedback form with no extras.
                ActivityUtils.startActivity(MineFeedbackActivity.class);
            }
        });

        // Must run before the load below, because swipeTarget needs its adapter and the refresh
        // listener in place before any result can arrive.
        setupRecyclerView();

        presenter.loadNoticeList();

    }

    @Override
    public NoticeListPresenter createPresenter() {
        return new NoticeListPresenter();
    }

    public final void setupRecyclerView() {

        swipeTarget.setNestedScrollingEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        adapter = new NoticeAdapter(notices);
        swipeTarget.setAdapter(adapter);

        // Pull-to-refresh reloads through the same presenter call as the first load.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadNoticeList();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MineFeedbackListActivity.this, NoticeDetailActivity.class);
                // Only the tapped entry's id is passed, under the key EXTRA_KEY_ID. position
                // indexes notices directly, so it must line up with the rows the adapter shows.
                intent.putExtra("EXTRA_KEY_ID", notices.get(position).id);
                startActivity(intent);
            }
        });

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mine_feedback_list;
    }

}
