/*
 * Shows the list of reminder categories under a swipe-to-refresh layout, each with an icon, name,
 * tip and unread badge. initData sets the title and divider, builds the list and its listeners,
 * then loads three hard-coded categories through updateTypes. Only the first row leads anywhere,
 * opening WarnNotifyListActivity. Pulling to refresh stops the spinner at once. updateTypes also
 * stops it after replacing the data.
 */
package com.veltevik.intelligentpensionplatform.business.view.home;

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
import com.veltevik.intelligentpensionplatform.bean.NotifyTypeBean;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import app.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class NotifyTypeListActivity extends TitleActivity {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private NotifyTypeListAdapter adapter;

    /**
     * Backing list given to the adapter; it is changed in place and never reassigned.
     */
    private List<NotifyTypeBean> beans = new ArrayList<>();

    @Override
    public void initData() {
        setTitleText("提醒消息");
        setDividerVisible(true);
        // Has to run before loadSampleData, because updateTypes uses adapter.
        setupRecyclerView();
        loadSampleData();
    }

    private void setupRecyclerView() {
        swipeTarget.setNestedScrollingEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));

        adapter = new NotifyTypeListAdapter(beans);
        swipeTarget.setAdapter(adapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ends the refresh gesture immediately without reloading any data.
                swipeToLoadLayout.setRefreshing(false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only index 0 is handled, which is the warning category in the sample data. For
                // example, tapping index 1 or 2 does nothing.
                if (position == 0) {
                    Intent intent = new Intent(NotifyTypeListActivity.this, WarnNotifyListActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Replaces the shown categories, and null or empty input leaves the list empty. The adapter
     * and the refresh layout must both already be set up.
     */
    public void updateTypes(List<NotifyTypeBean> list) {
        beans.clear();
        if (list != null && list.size() > 0) {
            beans.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // Stops any running refresh animation once the new data is in.
        swipeToLoadLayout.setRefreshing(false);
    }

    private void loadSampleData() {
        // This local list shadows the field, and updateTypes copies its three items into the
        // field.
        List<NotifyTypeBean> beans = new ArrayList<>();
        NotifyTypeBean warnNotifyBean = new NotifyTypeBean(R.drawable.ic_warn_notify_icon, "预警提醒", "来自关爱之人的健康提醒", 0);
        NotifyTypeBean orderNotifyBean = new NotifyTypeBean(R.drawable.ic_order_notify_icon, "工单提醒", "工单进度提醒", 2);
        NotifyTypeBean otherNotifyBean = new NotifyTypeBean(R.drawable.ic_other_notify_icon, "其它提醒", "其它类型的提醒", 0);
        beans.add(warnNotifyBean);
        beans.add(orderNotifyBean);
        beans.add(otherNotifyBean);
        this.updateTypes(beans);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_notify_type_list;
    }
}
