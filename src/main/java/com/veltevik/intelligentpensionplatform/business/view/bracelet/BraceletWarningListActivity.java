/*
 * Lists the warnings for one bracelet, identified by the device code in the launching intent.
 * initData sets up the list and asks the presenter for the warnings, and pulling down asks again.
 * setWarningList replaces the shown items and ends any refresh in progress.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.BraceletWarningBean;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import app.bracelet.WarningListPresenter;

import java.util.ArrayList;
import java.util.List;

public class BraceletWarningListActivity extends TitleActivity<WarningListPresenter> {


    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;

    @BindView(R.id.swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;

    public BraceletWarningAdapter warningAdapter;

    public List<BraceletWarningBean> warnings = new ArrayList<>();

    public String deviceCode;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_bracelet_warning;
    }

    @Override
    public void initData() {

        // Closes at once without a device code, since the load needs it.
        deviceCode = getIntent().getStringExtra("EXTRA_KEY_ID2");
        if (TextUtils.isEmpty(deviceCode)) {
            finish();
            return;
        }

        setTitleText("报警信息");

        initRecyclerView();

        //加载数据
        presenter.getWarningList(deviceCode);
    }

    @Override
    public WarningListPresenter createPresenter() {
        return new WarningListPresenter();
    }




    public final void initRecyclerView() {
        swipeTarget.setNestedScrollingEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));

        // The adapter holds the same warnings list that setWarningList refills, so changes show
        // after notifyDataSetChanged.
        warningAdapter = new BraceletWarningAdapter(warnings);
        swipeTarget.setAdapter(warningAdapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getWarningList(deviceCode);
            }
        });

        warningAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }



    public void setWarningList(List<BraceletWarningBean> pbs) {
        // The list is replaced rather than appended, so a refresh never duplicates rows; null or
        // empty input shows an empty list.
        warnings.clear();
        if (pbs != null && pbs.size() > 0) {
            warnings.addAll(pbs);
        }
        warningAdapter.notifyDataSetChanged();

        // Stopping the spinner here ends both the first load and any pull-to-refresh.
        swipeToLoadLayout.setRefreshing(false);
    }


}
