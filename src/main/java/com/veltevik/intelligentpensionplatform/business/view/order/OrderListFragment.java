/*
 * Shows one tab of orders as a paged list with pull-to-refresh, and sends row taps to the detail,
 * comment, dialer and cancel screens. initView builds the list and then requestOrders asks the
 * presenter for page 1. onOrdersLoaded takes each loaded page into the orders list that the
 * adapter draws from, and it moves page and hasMore forward. Pull-down calls requestOrders and
 * pull-up calls loadNextPage, so both gestures end in the same presenter call and differ only in
 * the page number sent. When orderType is 0, each result also tells the parent OrderFragment
 * whether to show its no-data view.
 */
package com.veltevik.intelligentpensionplatform.business.view.order;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.BaseFragment;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;
import com.veltevik.intelligentpensionplatform.business.view.main.OrderFragment;

import order.help.OrderListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表框
 */
public class OrderListFragment extends BaseFragment<OrderListPresenter> {
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    @BindView(R.id.swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;
    /** 下次一是否还有数据 */
    public boolean hasMore = false;
    /** 默认订单列表 */
    public List<OrderBean> orders = new ArrayList<>();
    /** 分页 */
    public int page = 1;
    /**
     * Built in initViews over this fragment's orders list, so changes to orders show once
     * notifyDataSetChanged is called.
     */
    public OrderListAdapter adapter;

    /**
     * Used only to toggle the parent's no-data view, and only for orderType 0. It stays null with
     * the no-argument constructor, and the null checks in onOrdersLoaded allow for that.
     */
    public OrderFragment parentFragment;
    /**
     * Sent to the presenter as a decimal string with every request; the value 0 also turns on the
     * parent's no-data toggle.
     */
    public int orderType;

    /**
     * Leaves parentFragment null and orderType 0.
     */
    public OrderListFragment() {
    }

    public OrderListFragment(OrderFragment parentFragment, int orderType) {

        this.parentFragment = parentFragment;
        this.orderType = orderType;
    }

    public static OrderListFragment newInstance(OrderFragment orderFragment, int orderType) {
        return new OrderListFragment(orderFragment, orderType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    /**
     * initViews must run before the first request, because onOrdersLoaded calls
     * adapter.notifyDataSetChanged and the adapter is created only in initViews.
     */
    @Override
    public void initView(View convertView) {
        initViews();
        requestOrders(true);
    }
    /**
     * 至多加载过一页时重新请求数据
     */
    public void reloadIfNeeded() {
        // page starts at 1 and goes up by one for each non-empty result, so page <= 2 means at
        // most one page is shown. For example, after one load page is 2 and a reload happens;
        // after a second load page is 3 and nothing happens. The reload skips the loading dialog
        // and is not sent while no presenter exists.
        if (page <= 2 && null != presenter) {
            requestOrders(false);
        }
    }
    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
    /**
     * 刷新订单列表
     */
    public void refreshOrders() {
        requestOrders(true);
    }
    /**
     * 初始化接面
     */
    public final void initViews() {
        swipeTarget.setNestedScrollingEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeTarget.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        adapter = new OrderListAdapter(orders);
        swipeTarget.setAdapter(adapter);

        // Pull-down starts again from page 1 and shows the loading dialog.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestOrders(true);

            }
        });

        // Pull-up asks for the page stored in page, which onOrdersLoaded has already moved past
        // the last loaded page.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage(true);
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean orderBean = orders.get(position);
                if (orderBean == null) return;

                int state = orderBean.state;
                // Only orders in the to-comment, commented or done state open the detail screen;
                // taps on rows in any other state do nothing.
                if (state == OrderBean.ORDER_STATE_TO_COMMENT || state == OrderBean.ORDER_STATE_COMMENTED || state == OrderBean.ORDER_STATE_DONE) {
                    Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                    intent.putExtra("EXTRA_KEY_ID", orderBean.id);
                    startActivity(intent);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_call_bmc:
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + orders.get(position).bmcPhone));
                        startActivity(intent);
                        break;
                    case R.id.tv_btn_accept:
                        // This button opens the cancel dialog for the order, and the cancel
                        // request is sent only from the dialog's onCancel callback.
                        showCancelDialog(orders.get(position));
                        break;
                    case R.id.tv_comment:
                        // The comment screen opens only for to-comment or done orders, so this
                        // button does nothing for orders already commented.
                        if (orders.get(position).state == OrderBean.ORDER_STATE_TO_COMMENT ||
                                orders.get(position).state == OrderBean.ORDER_STATE_DONE) {
                            Intent intent1 = new Intent(getActivity(), SubmitOrderCommentActivity.class);
                            intent1.putExtra("EXTRA_KEY_ID", orders.get(position).id);
                            startActivity(intent1);
                        }
                        break;
                }
            }
        });

    }

    /**
     * isLoadNext only decides whether the loading dialog appears. When hasMore is false, no
     * request is sent and both indicators stop at once.
     */
    public final void loadNextPage(boolean isLoadNext) {
        if (hasMore) {
            if (isLoadNext) {
                showDialog("正在加载...");
            }

            // page already points at the next unloaded page, because onOrdersLoaded increments it
            // after each non-empty result.
            presenter.loadOrderList(orderType + "", page + "");
        } else{
            finishRefreshing();
        }

    }

    /**
     * 请求订单数据
     */
    public void requestOrders(boolean isRequest) {
        // Setting page back to 1 makes onOrdersLoaded clear the old orders before adding new ones,
        // so a refresh replaces the list instead of adding to it.
        page = 1;
        if (isRequest) {
            showDialog("正在加载...");
        }
        presenter.loadOrderList(orderType + "", page + "");
    }
    /** 通知获取数据 */
    public void onOrdersLoaded(List<OrderBean> listOrder) {
        // The list is cleared only for the first page, so each later page is added after the
        // existing rows.
        if (page == 1) orders.clear();

        // A null or empty result leaves page unchanged and sets hasMore to false, so the next
        // pull-up only stops the indicators. On page 1 it leaves the list cleared.
        if (listOrder != null && listOrder.size() > 0) {
            orders.addAll(listOrder);

            page++;
            // A full page of 10 items means more may follow. For example, 10 items set page to 2
            // and hasMore to true, while 7 items set hasMore to false. If the last page holds
            // exactly 10 items, one more request is made and it returns empty.
            hasMore = listOrder.size() == 10;
            if (orderType == 0 && null != parentFragment) {
                parentFragment.setNoDataVisible(false);
            }
        } else {
            hasMore = false;
            if (orderType == 0 && null != parentFragment) {
                parentFragment.setNoDataVisible(true);
            }
        }
        // Redraws the whole list, whether items were added, cleared or left as they were.
        adapter.notifyDataSetChanged();
    }

    public final void showCancelDialog(final OrderBean orderBean) {
        new CancelOrderDialog(getContext(), orderBean, new CancelOrderDialog.OnCancelListener() {
            @Override
            public void onCancel(int code) {
                // The order id is sent to the presenter as a decimal string.
                presenter.cancelOrder(orderBean.id + "");
            }
        }).show();
    }
/** 　finish刷新footer */
public void finishRefreshing() {
    // Stops both the load-more footer and the refresh header and closes the loading dialog,
    // whichever of them is active.
    swipeToLoadLayout.setLoadingMore(false);
    swipeToLoadLayout.setRefreshing(false);
    dismissDialog();
}
}
