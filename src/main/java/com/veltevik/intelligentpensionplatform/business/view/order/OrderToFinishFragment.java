/*
 * Shows orders as a paged list with pull-to-refresh, using OrderCommentPresenter. initView sets up
 * the list and then refreshOrders asks for page 1 with an empty middle argument and status.
 * loadNextPage sends the current page only while hasMore is true and otherwise stops the
 * indicators. page and hasMore are static, so all instances of this class share them; this class
 * only resets page to 1 and only reads hasMore. Row taps open the order detail, and child-view
 * taps open the comment screen for orders whose isIscuss is false.
 */
package com.veltevik.intelligentpensionplatform.business.view.order;

import android.content.Intent;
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
import com.luck.picture.lib.decoration.RecycleViewDivider;

import order.help.OrderCommentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表框
 */
public class OrderToFinishFragment extends BaseFragment<OrderCommentPresenter> {
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    @BindView(R.id.swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;
    /** 下次一是否还有数据 */
    public static boolean hasMore = false;
    /** 默认订单列表 */
    public List<OrderBean> orders = new ArrayList<>();
    /** 分页 */
    public static int page = 1;
    /**
     * Draws from the orders list given to it in initViews, so changes to orders show once
     * notifyDataSetChanged is called.
     */
    public OrderListAdapter adapter;

    /**
     * Sent as the third request argument in decimal form; this class never changes it from 0.
     */
    public int status = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void initView(View convertView) {
        // initViews creates the adapter and the listeners, so it runs before the first request.
        initViews();
        refreshOrders();
    }

    @Override
    public OrderCommentPresenter createPresenter() {
        return new OrderCommentPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 初始化接面
     */
    public final void initViews() {
        swipeTarget.setNestedScrollingEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeTarget.addItemDecoration(new RecycleViewDivider(getActivity(), DividerItemDecoration.VERTICAL));
        adapter = new OrderListAdapter(orders);
        swipeTarget.setAdapter(adapter);

        // Pull-down starts again from page 1 with no loading dialog.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshOrders();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        // Every row opens the detail screen, whatever its state.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean orderBean = orders.get(position);
                if (orderBean == null) return;

                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("EXTRA_KEY_ID", orderBean.id);
                startActivity(intent);
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The clicked view's id is not checked, so any child click on a row opens the
                // comment screen when isIscuss is false.
                if (!orders.get(position).isIscuss) {
                    Intent intent = new Intent(getActivity(), SubmitOrderCommentActivity.class);
                    intent.putExtra("EXTRA_KEY_ID", orders.get(position).id);
                    startActivity(intent);
                }
            }
        });

    }

    public final void loadNextPage() {
        // When hasMore is false, no request is sent and both indicators stop. The middle argument
        // is always an empty string.
        if (hasMore)
            presenter.loadCommentOrders(page + "", "", status + "");
        else
            finishRefreshing();
    }

    /**
     * 请求订单数据
     */
    public final void refreshOrders() {
        // Setting page back to 1 starts paging over from the first page.
        page = 1;
        presenter.loadCommentOrders(page + "", "", status + "");
    }

    /**
     * Stops both the refresh header and the load-more footer.
     */
    public void finishRefreshing() {
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

}
