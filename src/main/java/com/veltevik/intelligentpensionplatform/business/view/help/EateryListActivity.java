/*
 * Shows one elder's eateries, loaded page by page, and opens the ordering screen for an eatery
 * that is open. The elder comes from the AgedBean passed under "EXTRA_KEY_CONTENT".
 * Pull-to-refresh calls refreshEateries and pull-up calls requestPage; both ask the presenter for
 * a page. onEateriesLoaded and stopLoading are the public methods that fill the list and end the
 * spinners. pageIndex and hasMore are paging state shared by these methods, and eateries is the
 * single list the adapter displays.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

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
import com.veltevik.intelligentpensionplatform.bean.ServiceBean;

import app.help.presenter.EateryListPresenter;

import java.util.ArrayList;
import java.util.List;

public class EateryListActivity extends BaseActivity<EateryListPresenter> {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    @BindView(R.id.swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;

    public EateryListAdapter adapter;
    /**
     * The adapter is built over this very list, so it must be changed in place (clear, addAll) and
     * never reassigned, or the screen would stop reflecting updates.
     */
    public List<ServiceBean> eateries = new ArrayList<>();
    public AgedBean agedBean;

    /**
     * pageIndex is the next page to request. Each instance of this activity keeps its own paging
     * state.
     */
    public int pageIndex = 1;
    /**
     * Starts false, so a pull-up before the first page arrives only stops the spinner.
     */
    public boolean hasMore = false;

    @Override
    public void initView() {
        // Without an elder nothing can be queried, so the screen closes before any view setup or
        // request.
        agedBean = (AgedBean) getIntent().getSerializableExtra("EXTRA_KEY_CONTENT");
        if (agedBean == null) {
            finish();
            return;
        }
        tvTitle.setText(agedBean.name);

        initViews();
        refreshEateries();
    }

    @Override
    public EateryListPresenter createPresenter() {
        return new EateryListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_eatery_list;
    }

    public final void initViews() {
        swipeTarget.setNestedScrollingEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new EateryListAdapter(eateries);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshEateries();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestPage();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes eateries directly because it is the adapter's own data list.
                ServiceBean eatery = eateries.get(position);
                if (!eatery.isBusiness) {
                    ToastUtils.showLong("抱歉该商家暂未营业");
                } else {
                    Intent intent = new Intent(EateryListActivity.this, OrderFoodActivity.class);
                    intent.putExtra("EXTRA_KEY_CONTENT", agedBean);
                    intent.putExtra("EXTRA_KEY_ID", eatery.id);
                    startActivity(intent);
                }
            }
        });
    }

    public final void requestPage() {
        if (hasMore) {
            // pageIndex already points one past the last loaded page, so this fetches the next
            // page.
            presenter.loadEateryList(agedBean.id, pageIndex);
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
                intent.putExtra("EXTRA_KEY_ID", agedBean.id);
                startActivity(intent);
                break;
        }
    }

    /**
     * 刷新餐馆列表
     */
    public void refreshEateries() {
        // Resetting to 1 also makes onEateriesLoaded replace, rather than extend, the list when
        // this page arrives.
        pageIndex = 1;
        presenter.loadEateryList(agedBean.id, pageIndex);
    }

    /**
     * 加载餐馆列表
     */
    public void onEateriesLoaded(List<ServiceBean> eateries) {
        // pageIndex is incremented only after this check, so it still names the page that was just
        // requested.
        if (pageIndex == 1) {
            this.eateries.clear();
        }

        // Example: page 1 returns 10 items, so pageIndex becomes 2 and hasMore true. Page 2
        // returns 4, so pageIndex becomes 3 and hasMore false, and the next pull-up just stops
        // loading. A null or empty page leaves pageIndex unchanged.
        if (eateries != null && eateries.size() > 0) {
            this.eateries.addAll(eateries);
            pageIndex++;
            // only a full page of 10 can be followed by another page
            hasMore = eateries.size() == 10;
        } else {
            hasMore = false;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 停止加载
     */
    public void stopLoading() {
        // Both indicators are cleared because this one method ends either a refresh or a
        // load-more.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
        dismissDialog();
    }
}
