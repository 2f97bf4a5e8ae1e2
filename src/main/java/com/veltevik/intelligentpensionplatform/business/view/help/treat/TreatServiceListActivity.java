/*
 * Lists, page by page, the providers of the treatment service for one elder. It takes an AgedBean
 * from the intent, closes if there is none, and otherwise loads page 1 through the presenter. Pull
 * to refresh restarts at page 1, and pulling up asks for the next page only while hasMore holds;
 * the presenter hands results back through onServicesLoaded. Tapping an open provider builds an
 * OrderBean from the provider and the elder and opens ConfirmTreatOrderActivity, and the address
 * link opens the elder's address list.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.treat;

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

import app.pension.platform.business.presenter.help.treat.TreatServiceListPresenter;

import java.util.ArrayList;
import java.util.List;

public class TreatServiceListActivity extends BaseActivity<TreatServiceListPresenter> {
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.swipe_target)
  public RecyclerView swipeTarget;
  @BindView(R.id.swipe_to_load_layout)
  public SwipeToLoadLayout swipeToLoadLayout;

  /**
   * Next page to request. refreshData resets it to 1, and each non-empty result advances it by
   * one.
   */
  public int page = 1;
  public boolean hasMore;


  /**
   * Shared with the adapter, so changes here show on screen after notifyDataSetChanged.
   */
  public List<ServiceBean> services = new ArrayList<>();
  public EateryListAdapter adapter;

  public AgedBean aged;

  @Override
  public void initView() {
    aged = (AgedBean) getIntent().getSerializableExtra("EXTRA_KEY_CONTENT");
    if (aged == null) {
      finish();
      return;
    }

    tvTitle.setText(aged.name);

    initList();
    refreshData();
  }

  @Override
  public TreatServiceListPresenter createPresenter() {
    return new TreatServiceListPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_eatery_list;
  }


  public final void initList() {
    //设置不支持滑动
    swipeTarget.setNestedScrollingEnabled(false);
    swipeTarget.setLayoutManager(new LinearLayoutManager(this));
    //设置默认分隔线
    swipeTarget.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    adapter = new EateryListAdapter(services);
    swipeTarget.setAdapter(adapter);

    //设置下拉刷新
    swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh() {
        refreshData();
      }
    });

    //设置上拉加载
    swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        loadMore();
      }
    });

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes services directly, because it is the same list the adapter shows.
        ServiceBean service = services.get(position);
        if (!service.isBusiness) {  //判断否营业
          ToastUtils.showLong("抱歉该服务商暂未营业");
          return;
        }
        startConfirmOrder(service);
      }
    });
  }

  public final void loadMore() {
    // With no more pages the request is skipped and the loading indicators are stopped right away.
    if (hasMore) {
      presenter.loadServices(aged.id, page);
    } else {
      finishLoading();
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
        intent.putExtra("EXTRA_KEY_ID", aged.id);
        startActivity(intent);
        break;
    }
  }

  public void refreshData() {

    page = 1;
    presenter.loadServices(aged.id, page);
  }

  public void onServicesLoaded(List<ServiceBean> services) {

    // A reply while page is 1 replaces the list; later pages are appended.
    if (page == 1) {
      this.services.clear();
    }
    if (services != null && services.size() > 0) {
      this.services.addAll(services);
      page++;
      // A full page of 10 keeps paging open. For example, 10 items on page 1 set hasMore and move
      // page to 2, while 7 items end paging. An empty or null reply also ends paging and leaves
      // page unchanged.
      hasMore = services.size() != 10 ? false : true;
    } else {
      hasMore = false;
    }
    adapter.notifyDataSetChanged();
  }

  public final void startConfirmOrder(ServiceBean serviceBean) {
    OrderBean orderBean = new OrderBean();

    //服务商数据
    orderBean.bmcId = serviceBean.id;
    orderBean.orgAddress = serviceBean.address;
    orderBean.orgName = serviceBean.organName;
    orderBean.isDist = serviceBean.isDist;
    orderBean.pointPhone = serviceBean.phone;
    //老人数据
    orderBean.oldId = aged.id;
    orderBean.idCard = aged.idcard;
    orderBean.oldName = aged.name;
    orderBean.oldPhone = aged.phone;
    orderBean.defaultAddress = aged.defaultAddress;
    //服务类型
    orderBean.serveType = "4";

    Intent intent = new Intent(TreatServiceListActivity.this, ConfirmTreatOrderActivity.class);
    intent.putExtra("EXTRA_KEY_CONTENT", orderBean);
    startActivity(intent);
    // Finishing here means that going back from the confirmation screen skips this list.
    finish();
  }

  public void finishLoading() {
    // Stops both indicators and dismisses the progress dialog, whichever request was running.
    swipeToLoadLayout.setLoadingMore(false);
    swipeToLoadLayout.setRefreshing(false);
    dismissDialog();
  }
}
