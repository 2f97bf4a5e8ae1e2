/*
 * Shows a pull-to-refresh list of notices and opens the detail screen for a tapped one. initData
 * sets up the RecyclerView, adapter, refresh listener and click listener, then asks the presenter
 * for the first load; every refresh repeats the same load. setNoticeList and stopRefresh are the
 * entry points for delivering results and ending the refresh spinner. The activity and the adapter
 * share one notices list, so updates happen in place on that list.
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
import com.veltevik.intelligentpensionplatform.bean.NoticeBean;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import app.presenter.news.NoticeListPresenter;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends TitleActivity<NoticeListPresenter> {
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;

    /**
     * This exact instance is handed to the adapter and read by the click handler; reassigning it
     * would leave the adapter drawing the old list.
     */
    public List<NoticeBean> notices = new ArrayList<>();
    public NoticeAdapter adapter;
    @Override
    public void initData() {
        setTitleText("公告列表");
        setDividerVisible(true);
        // Must run before the load, because setNoticeList calls adapter.notifyDataSetChanged and
        // adapter is null until initRecyclerView creates it.
        initRecyclerView();
        presenter.loadNoticeList();
    }

    @Override
    public NoticeListPresenter createPresenter() {
        return new NoticeListPresenter();
    }

    public final void initRecyclerView() {
        // 关闭嵌套滚动
        swipeTarget.setNestedScrollingEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new RecycleViewDivider(
                this, 1));
        adapter = new NoticeAdapter(notices);
        swipeTarget.setAdapter(adapter);

        // A pull-down always reloads the whole list; there is no paging.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadNoticeList();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NoticeListActivity.this, NoticeDetailActivity.class);
                // position indexes notices directly, which is valid because the adapter renders
                // this same list; the detail screen receives the notice id under "EXTRA_KEY_ID".
                intent.putExtra("EXTRA_KEY_ID",notices.get(position).id);
                startActivity(intent);
            }
        });
    }

    /**
     * Replaces the contents of the shared list: null or empty data leaves it empty, and the
     * adapter is notified in every case so stale rows disappear.
     */
    public void setNoticeList(List<NoticeBean> data){
        notices.clear();
        if(data!=null&&data.size()>0){
            notices.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Only ends the refresh indicator; it does not touch the list data.
     */
    public void stopRefresh(){
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_notice_list;
    }
}
