/*
 * Shows the list of warning messages under a swipe-to-refresh layout, reusing the category
 * screen's activity_notify_type_list layout. initData sets the title and divider, builds the
 * adapter and listeners, then loads two hard-coded warnings through updateWarnings. Pulling to
 * refresh only stops the spinner. The beans field is the adapter's list and is refilled in place.
 */
package com.veltevik.intelligentpensionplatform.business.view.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.network.entity.WarnNotifyListEntity;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import app.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class WarnNotifyListActivity extends TitleActivity {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private WarnNotifyListAdapter adapter;
    /**
     * List given to the adapter; it is cleared and refilled, never reassigned.
     */
    private List<WarnNotifyListEntity.WarnNotifyListBean> beans = new ArrayList<>();

    @Override
    public void initData() {
        setTitleText("预警消息");
        setDividerVisible(true);
        // Runs before loadSampleData, because updateWarnings needs adapter and swipeToLoadLayout
        // ready.
        setupRecyclerView();
        loadSampleData();
    }

    private void setupRecyclerView() {
        swipeTarget.setNestedScrollingEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));

        adapter = new WarnNotifyListAdapter(beans);
        swipeTarget.setAdapter(adapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the refresh gesture without loading anything.
                swipeToLoadLayout.setRefreshing(false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Null or empty input clears the list. For example, passing the two sample warnings shows two
     * rows. The refresh spinner is stopped after the redraw is requested.
     */
    public void updateWarnings(List<WarnNotifyListEntity.WarnNotifyListBean> list) {
        beans.clear();
        if (list != null && list.size() > 0) {
            beans.addAll(list);
        }
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
    }

    private void loadSampleData() {
        // This local list shadows the field, and updateWarnings copies its entries into it.
        List<WarnNotifyListEntity.WarnNotifyListBean> beans = new ArrayList<>();

        WarnNotifyListEntity.WarnNotifyListBean bean0 = new WarnNotifyListEntity.WarnNotifyListBean();
        // Unread, so the adapter gives this row the unread icon and orange text.
        bean0.isRead = false;
        bean0.title = "老李已经接近安全区域边缘";
        bean0.location = "洛阳市洛龙区城市边际时空跨越线";
        bean0.date = "2019-09-09";
        beans.add(bean0);

        WarnNotifyListEntity.WarnNotifyListBean bean1 = new WarnNotifyListEntity.WarnNotifyListBean();
        // Read, so this row gets the read icon and gray text; it is the only sample entry with
        // title1 set.
        bean1.isRead = true;
        bean1.title = "老李已经接近暴走";
        bean1.title1 = "108bpm"; //心跳
        bean1.location = "洛阳市洛龙区时空隧道";
        bean1.date = "2019-09-32";
        beans.add(bean1);

        // Copies both entries into the field's list and redraws.
        this.updateWarnings(beans);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentLayoutId() {
        // Same layout as the category screen, so the swipe_target and swipeToLoadLayout ids match
        // this activity's binding.
        return R.layout.activity_notify_type_list;
    }
}
