/*
 * Shows a vertical list of elderly people under a device-binding title, and tapping any row pops
 * up a success dialog whose button closes the screen. initData sets the title, builds the
 * RecyclerView and adapter, then fills them from a hard-coded sample list through updateBeans. The
 * beans field is the list the adapter was built on, so updateBeans changes it in place and then
 * notifies the adapter. That call needs setupRecyclerView to have run first, since adapter is null
 * before then.
 */
package com.veltevik.intelligentpensionplatform.business.view.home;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import app.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class BindDeviceActivity extends TitleActivity {
    @BindView(R.id.rv_bind_device)
    RecyclerView swipeTarget;
    private BindDeviceAdapter adapter;
    /**
     * Backing list given to the adapter; it is never reassigned, only cleared and refilled.
     */
    private List<AgedBean> beans=new ArrayList<>();
    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_bind_device;
    }

    @Override
    public void initData() {
        setTitleText("设备绑定");
        // Must come before loadSampleData, whose updateBeans call uses adapter.
        setupRecyclerView();
        loadSampleData();
    }

    private void setupRecyclerView() {
        swipeTarget.setNestedScrollingEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));

        adapter = new BindDeviceAdapter(beans);
        swipeTarget.setAdapter(adapter);

        // The position is ignored, so every row opens the same dialog.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showBindSuccessDialog();
            }
        });
    }

    /**
     * Null or empty input leaves the list empty. For example, the seven sample items replace
     * whatever was shown, and the list redraws with seven rows.
     */
    public void updateBeans(List<AgedBean> list) {
        beans.clear();
        if (list != null && list.size() > 0) {
            beans.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    private void showBindSuccessDialog() {
        new AlertDialog.Builder(this)
                .setMessage("老人绑定成功")
                .setPositiveButton("返回首页", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // Closes this activity once the dialog is dismissed, returning to the previous
                    // screen.
                    finish();
                }
            }).show();
    }

    private void loadSampleData() {

        // This local list shadows the field, and updateBeans copies its items into the field.
        List<AgedBean> beans = new ArrayList<>();
        beans.add(new AgedBean("李源潮"));
        beans.add(new AgedBean("王美丽"));
        // Adds five generated names after the two fixed ones, so the list ends with seven entries.
        for(int i=0;i<5;i++){
            beans.add(new AgedBean("张"+i));
        }
        this.updateBeans(beans);
    }
}
