/*
 * Shows a paged, pull-to-refresh list of service providers for one elder and turns a tapped open
 * provider into an order draft. initView reads the elder from the intent, wires the list and
 * requests page 1. onListLoaded merges each returned page, and finishLoading stops the refresh and
 * load-more indicators. pageNumber, hasMoreData and the services list are shared by the swipe
 * callbacks and these two methods. Tapping an open provider opens the confirm screen with an
 * OrderBean and closes this screen.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.bath;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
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

import app.pension.core.business.presenter.help.bath.BathServiceListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 助浴机构列表
 */
public class BathServiceListActivity extends BaseActivity<BathServiceListPresenter> {

    /**
     * Next page to request. Each instance of this screen keeps its own. refreshList
     * resets it to 1, and it advances only when a page returns items.
     */
    public int pageNumber = 1;
    /**
     * True only when the last non-empty page held exactly 10 items; loadMore checks it before
     * requesting pageNumber.
     */
    public boolean hasMoreData;

    /**
     * The elder passed in as EXTRA_KEY_CONTENT. Its id goes with every list request and to the
     * address screen, so initView finishes the screen when it is missing.
     */
    public AgedBean aged;
    /**
     * The adapter holds this same list object, so onListLoaded changes it in place rather than
     * replacing it.
     */
    public List<ServiceBean> services = new ArrayList<>();

    public EateryListAdapter adapter;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;

    @Override
    public BathServiceListPresenter createPresenter() {
        return new BathServiceListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bath_service_list;
    }

    @Override
    public void initView() {
        aged = (AgedBean) getIntent().getSerializableExtra("EXTRA_KEY_CONTENT");
        if (aged == null) {
            finish();
            return;
        }

        tvTitle.setText(aged.name);

        initViews();
        // Must follow initViews, because onListLoaded notifies the adapter that initViews creates.
        refreshList();
    }

    public final void initViews() {
        swipeTarget.setNestedScrollingEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new EateryListAdapter(services);
        swipeTarget.setAdapter(adapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh() {
                refreshList();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore() {
                loadMore();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes services directly, which matches because the adapter was built
                // on that same list.
                ServiceBean serviceBean = services.get(position);
                // A closed provider only gets a toast, and no order is started.
                if (!serviceBean.isBusiness) {
                    ToastUtils.showLong("抱歉该服务商暂未营业");
                } else openOrder(serviceBean);
            }
        });
    }

    public final void loadMore() {
        // Without more data no request is made, so the load-more spinner is stopped right away.
        if (hasMoreData) presenter.getServiceList(aged.id, pageNumber);
        else finishLoading();
    }

    @OnClick({R.id.back_view, R.id.address_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.address_view:
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("EXTRA_KEY_ID", aged.id);
                startActivity(intent);
                break;
            default:
        }
    }

    public void refreshList() {
        // Resetting to 1 makes onListLoaded clear the old rows when the first page comes back.
        pageNumber = 1;
        presenter.getServiceList(aged.id, pageNumber);
    }

    public void onListLoaded(List<ServiceBean> serviceBeans) {
        // A first-page result replaces the list, and later pages append to it.
        if (pageNumber == 1) services.clear();
        if (serviceBeans != null && serviceBeans.size() > 0) {
            services.addAll(serviceBeans);
            // The counter advances only on a non-empty page, so an empty reply leaves it
            // unchanged.
            pageNumber++;
            // Fewer than 10 items marks the last page. For example, 10 items on page 1 sets
            // pageNumber to 2 and hasMoreData to true, while 7 items on page 2 sets pageNumber to
            // 3 and hasMoreData to false.
            hasMoreData = serviceBeans.size() == 10;
        } else hasMoreData = false;

        adapter.notifyDataSetChanged();
    }

    public final void openOrder(ServiceBean serviceBean) {
        // Seeds the draft the confirm screen needs: provider fields come from serviceBean and
        // elder fields from aged. The serveType "2" is what the confirm fragment later sends with
        // its subsidy lookup.
        OrderBean orderBean = new OrderBean();
        orderBean.bmcId = serviceBean.id;
        orderBean.orgName = serviceBean.organName;
        orderBean.orgAddress = serviceBean.address;
        orderBean.isDist = serviceBean.isDist;
        orderBean.pointPhone = serviceBean.phone;
        orderBean.oldId = aged.id;
        orderBean.idCard = aged.idcard;
        orderBean.oldName = aged.name;
        orderBean.oldPhone = aged.phone;
        orderBean.defaultAddress = aged.defaultAddress;
        orderBean.serveType = "2";

        Intent intent = new Intent(this, ConfirmBathOrderActivity.class);
        intent.putExtra("EXTRA_KEY_CONTENT", orderBean);
        startActivity(intent);
        // This list closes once the confirm screen starts, so going back from that screen does not
        // return here.
        finish();
    }

    public void finishLoading() {
        // Clears both indicators, so one call serves whether a refresh or a load-more was running.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
        dismissDialog();
    }
}
