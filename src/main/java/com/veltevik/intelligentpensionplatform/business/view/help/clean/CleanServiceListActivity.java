/*
 * Shows a pageable list of housekeeping service providers for the elderly person passed in the
 * launching intent, and turns a tap on an open provider into an order for
 * ConfirmCleanOrderActivity. initView reads the AgedBean, sets up the RecyclerView and swipe
 * listeners, then calls refresh. refresh and loadMore ask the presenter for a page, and
 * onDataLoaded merges the returned list into serviceList, which backs the adapter. The page and
 * hasMore fields carry paging state between these calls, so refresh must reset page before
 * onDataLoaded sees its result.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.clean;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.BaseActivity;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;
import com.veltevik.intelligentpensionplatform.bean.ServiceBean;
import com.veltevik.intelligentpensionplatform.business.view.help.AddressListActivity;
import com.veltevik.intelligentpensionplatform.business.view.help.EateryListAdapter;

import common.app.core.business.presenter.help.clean.CleanServiceListPresenter;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 家政服务列表
 */
public class CleanServiceListActivity extends BaseActivity<CleanServiceListPresenter> {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    @BindView(R.id.swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Handed to the adapter in initViews and changed in place by onDataLoaded; item clicks index
     * into it by adapter position.
     */
    public List<ServiceBean> serviceList = new ArrayList<>();


    public EateryListAdapter adapter;
    public AgedBean aged;

    /**
     * Next page to request, starting at 1; refresh resets it and onDataLoaded advances it by one
     * after each non-empty result.
     */
    public int page = 1;
    /**
     * True only when the last non-empty result held exactly 10 items; while false, loadMore makes
     * no request.
     */
    public boolean hasMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_eatery_list;
    }

    @Override
    public CleanServiceListPresenter createPresenter() {

        return new CleanServiceListPresenter();
    }

    @Override
    public void initView() {

        aged = (AgedBean) getIntent().getSerializableExtra("EXTRA_KEY_CONTENT");
        // Without the AgedBean there is no id to load services for, so the screen closes before
        // any view setup or request.
        if (aged == null){

            finish();
            return;
        }
        tvTitle.setText(aged.name);

        initViews();

        refresh();

    }

    public final void initViews() {

        swipeTarget.setNestedScrollingEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new EateryListAdapter(serviceList);
        swipeTarget.setAdapter(adapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                CleanServiceListActivity.this.refresh();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Providers not open for business only get a toast; open ones go straight to order
                // confirmation.
                ServiceBean bean = serviceList.get(position);
                if (!bean.isBusiness){

                    ToastUtils.showLong("抱歉该服务商暂未营业");
                } else {

                    startOrder(bean);
                }
            }
        });
    }

    /**
     * 刷新
     */
    public void refresh() {

        // Resetting page to 1 makes onDataLoaded clear the old list before adding the new result.
        page = 1;
        presenter.loadServiceList(aged.id, page);
    }
    /**
     * 加载更多
     */
    public final void loadMore() {

        // No increment is needed here because onDataLoaded already advanced page; with nothing
        // more to load, only the swipe indicators are stopped.
        if (hasMore) {

            presenter.loadServiceList(aged.id, page);
        } else {

            stopLoading();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_address})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.iv_back:

                finish();
                break;

            case R.id.tv_address:
                Intent intent = new Intent(this, AddressListActivity.class);
                // The address screen gets the elderly person's id so it can work with that
                // person's addresses.
                intent.putExtra("EXTRA_KEY_ID", aged.id);
                startActivity(intent);
                break;
        }
    }

    /**
     * 加载完成
     * @param serviceList
     *         服务商列表
     */
    public void onDataLoaded(List<ServiceBean> serviceList) {

        // With page 1, a result of 10 items replaces the list, sets page to 2 and hasMore to true;
        // a later result of 4 items is appended, sets page to 3 and hasMore to false; a null or
        // empty result leaves the list and page as they are and only clears hasMore.
        if (page == 1) {

            this.serviceList.clear();
        }
        if (serviceList != null && serviceList.size() > 0) {

            this.serviceList.addAll(serviceList);

            page += 1;
            if (serviceList.size() == 10) {

                hasMore = true;
            } else {

                hasMore = false;
            }
        } else {

            hasMore = false;
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 跳转确认订单
     * @param serviceBean
     *         服务商
     */
    public final void startOrder(ServiceBean serviceBean) {

        // Combines provider fields with the elderly person's details into an order with serveType
        // "3"; this list closes after starting confirmation, so going back from there does not
        // return to it.
        OrderBean order = new OrderBean();
        order.bmcId = serviceBean.id;
        order.orgAddress = serviceBean.address;
        order.orgName = serviceBean.organName;
        order.isDist = serviceBean.isDist;
        order.pointPhone = serviceBean.phone;
        order.oldId = aged.id;
        order.idCard = aged.idcard;
        order.oldName = aged.name;
        order.oldPhone = aged.phone;
        order.defaultAddress = aged.defaultAddress;
        order.serveType = "3";

        Intent intent = new Intent(this, ConfirmCleanOrderActivity.class);
        intent.putExtra("EXTRA_KEY_CONTENT", order);
        startActivity(intent);

        finish();
    }

    /**
     * Clears both the load-more and the refresh indicator, since either one may be active, then
     * dismisses the dialog.
     */
    public void stopLoading(){

        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);

        dismissDialog();
    }
}
