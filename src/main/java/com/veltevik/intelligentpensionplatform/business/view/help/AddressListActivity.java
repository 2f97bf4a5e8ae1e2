/*
 * Lists an elderly person's delivery addresses and lets the user pick one or add a new one.
 * initData requires a positive oldId from EXTRA_KEY_ID, sets up the list and asks the presenter to
 * load it. Results come back through showAddresses and stopRefresh. Tapping an item returns that
 * AgedAddressBean as select_address and closes the screen. The add button opens AddAddressActivity
 * with request 101, and a RESULT_OK from there reloads the list.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.AgedAddressBean;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import app.help.presenter.AddressListPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends TitleActivity<AddressListPresenter> {


    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    // 老人信息
    public int oldId;
    /**
     * The adapter holds this same list instance, so showAddresses changes it in place instead of
     * replacing it.
     */
    public List<AgedAddressBean> addresses = new ArrayList<>();
    public AddressListAdapter adapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initData() {
        // 必须传入老人id
        oldId = getIntent().getIntExtra("EXTRA_KEY_ID",0);
        // A missing extra reads as 0, which closes the screen before anything loads.
        if(oldId<=0){
            finish();
            return;
        }
        setTitleText("地址管理");
        setDividerVisible(true);
        initRecyclerView();
        presenter.loadAddressList(oldId);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add, update and delete in the editor all return RESULT_OK, so any of them triggers a
        // fresh load.
        if(resultCode==RESULT_OK&&requestCode== 101){
            presenter.loadAddressList(oldId);
        }
    }

    @OnClick({R.id.btn_add_address})
    public void onClickView(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_add_address) {
            onAddClick();
        }
    }

    public final void onAddClick() {
        AgedAddressBean bean = new AgedAddressBean();
        bean.oldId = oldId;
        // With isUpdate false, the editor starts with an empty form and saves through
        // submitAddress.
        bean.isUpdate = false;
        openAddressEditor(bean);
    }

    @Override
    public AddressListPresenter createPresenter() {
        return new AddressListPresenter();
    }

    public final void initRecyclerView() {

        swipeTarget.setNestedScrollingEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        adapter = new AddressListAdapter(this, addresses);
        swipeTarget.setAdapter(adapter);

        // Pull-to-refresh reloads the same person's list; stopRefresh ends the spinner.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadAddressList(oldId);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes addresses directly, which matches the rows because the adapter
                // shares this list.
                AgedAddressBean addressBean = addresses.get(position);
                Intent intent = new Intent();
                intent.putExtra("select_address", addressBean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    public void showAddresses(List<AgedAddressBean> addressList) {
        addresses.clear();
        // A null or empty list leaves addresses empty, so the view clears instead of keeping stale
        // rows.
        if (addressList != null && addressList.size() > 0) {
            addresses.addAll(addressList);
        }
        adapter.notifyDataSetChanged();
    }

    public void openAddressEditor(AgedAddressBean bean){
        Intent intent = new Intent(this,AddAddressActivity.class);
        intent.putExtra("EXTRA_KEY_CONTENT",bean);
        // onActivityResult checks request code 101 to decide whether to reload.
        startActivityForResult(intent,101);
    }

    public void stopRefresh(){
        swipeToLoadLayout.setRefreshing(false);
    }
}
