/*
 * Shows the safe-area fences of one device in a swipeable list, along with an optional time window
 * for that device. initView reads the device id, wires the list and asks the presenter for the
 * time window and the fences. Results come back through setFenceList, showRestrictLocation and
 * onDeleteSuccess, which refresh the shared fenceList or the two labels. Adding or tapping a fence
 * opens SetSafeAreaAmapActivity. Deleting a fence, from the row button or the swipe menu, goes
 * through one confirmation dialog. Setting a window chains a start picker into an end picker
 * before one request is sent, and the set button's own text decides whether a tap sets or removes
 * the window.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.BaseActivity;
import com.veltevik.intelligentpensionplatform.bean.FenceBean;
import com.veltevik.intelligentpensionplatform.bean.RestrictLocationBean;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.aged.presenter.SafeAreaListPresenter;
import app.core.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class SafeAreaListActivity extends BaseActivity<SafeAreaListPresenter> {

    /**
     * Device id from the "EXTRA_KEY_ID2" extra. It goes into every presenter call and is forwarded
     * to the map screen under the same key.
     */
    public String equipmentId;

    /**
     * The same list object is handed to safeAreaAdapter and is only cleared and refilled in place,
     * so the adapter always sees current data. Click and swipe positions index straight into it.
     */
    public List<FenceBean> fenceList = new ArrayList<>();
    public SafeAreaAdapter safeAreaAdapter;

    @BindView(R.id.tv_restrict_name)
    public TextView tv_restrict_name;
    @BindView(R.id.tv_restrict_set)
    public TextView tv_restrict_set;

    @BindView(R.id.swipe_target)
    public SwipeRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;

    @Override
    public void initView() {
        // With no id no request can be made, so the screen closes at once. initRecyclerView has to
        // run before the presenter calls, because setFenceList uses safeAreaAdapter and
        // swipeToLoadLayout.
        equipmentId = getIntent().getStringExtra("EXTRA_KEY_ID2");
        if (TextUtils.isEmpty(equipmentId)) {
            finish();
            return;
        }
        initRecyclerView();
        presenter.selectRestrictLocation(equipmentId);//加载禁入时间
        presenter.getFenceList(equipmentId);
    }

    @OnClick({R.id.iv_back, R.id.ll_add, R.id.tv_restrict_set})
    public void onClickView(View view) {
        // All three bound views arrive here from the view binding. The view id picks the action.
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.ll_add: {
                System.out.println("onClick: ll_add");
                Intent intent = new Intent(this, SetSafeAreaAmapActivity.class);
                intent.putExtra("EXTRA_KEY_ID2", equipmentId);
                startActivity(intent);
                break;
            }
            case R.id.tv_restrict_set: {
                // The button's current text is passed on, because onRestrictClick uses it to
                // choose between setting and removing the window.
                String tv_restrict_set = ((TextView) view).getText().toString();
                onRestrictClick(tv_restrict_set);
                break;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_area_list;
    }

    @Override
    public SafeAreaListPresenter createPresenter() {
        return new SafeAreaListPresenter();
    }


    /**
     * After a delete the whole list is fetched again instead of removing the row locally.
     */
    public void onDeleteSuccess() {
        ToastUtils.showShort("删除成功");
        presenter.getFenceList(equipmentId);
    }

    /**
     * A null or empty list leaves fenceList empty. The refresh spinner is stopped either way, so a
     * pull-to-refresh always ends.
     */
    public void setFenceList(List<FenceBean> list) {
        fenceList.clear();
        if (list != null && list.size() > 0) {
            fenceList.addAll(list);
        }
        safeAreaAdapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
    }

    // 重新加载禁入时间
    public void reloadRestrictLocation() {
        presenter.selectRestrictLocation(equipmentId);
    }

    public final void initRecyclerView() {
        swipeTarget.setNestedScrollingEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        //分割线
        swipeTarget.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The swipe menu creator is installed before setAdapter, which the swipe library expects.
        initSwipeMenu();
        safeAreaAdapter = new SafeAreaAdapter(fenceList);
        swipeTarget.setAdapter(safeAreaAdapter);

        //刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getFenceList(equipmentId);
            }
        });
        safeAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SafeAreaListActivity.this, SetSafeAreaAmapActivity.class);
                intent.putExtra("EXTRA_KEY_ID2", equipmentId);
                // A row tap sends the tapped FenceBean along with the device id. The add button
                // sends only the id.
                intent.putExtra("EXTRA_KEY_CONTENT", fenceList.get(position));
                SafeAreaListActivity.this.startActivity(intent);
            }
        });
        safeAreaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the row's tvDelete child is handled. It leads to the same confirmation as
                // the swipe menu.
                if (id == R.id.tvDelete) {
                    showDeleteDialog(position);
                }
            }
        });
    }

    //侧滑删除部分代码
    public final void initSwipeMenu() {
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(SafeAreaListActivity.this);
                deleteItem.setBackgroundColorResource(R.color.delete_red);
                deleteItem.setText("删除");
                deleteItem.setTextColorResource(R.color.white);
                // -1 makes the item fill the row height (MATCH_PARENT). The width is a fixed 200.
                deleteItem.setHeight(-1);
                deleteItem.setWidth(200);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        swipeTarget.setSwipeMenuCreator(swipeMenuCreator);

        OnItemMenuClickListener menuItemClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, final int adapterPosition) {
                // The menu is closed first, so the row slides back whether the user confirms or
                // cancels.
                menuBridge.closeMenu();
                menuBridge.getDirection();
                menuBridge.getPosition();
                showDeleteDialog(adapterPosition);
            }
        };
        swipeTarget.setOnItemMenuClickListener(menuItemClickListener);
    }

    public final void showDeleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SafeAreaListActivity.this);
        builder.setTitle("删除安全区域");
        // The fence is read from fenceList once when the dialog opens, and confirming deletes
        // that same fence.
        final FenceBean fence = fenceList.get(position);
        builder.setMessage("是否要删除安全区域:" + fence.fenceName + "?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The numeric id is turned into a String by appending "", because deleteFence
                // takes a String.
                presenter.deleteFence(fence.id + "");
            }
        });
        // A null listener means cancelling only dismisses the dialog and sends nothing.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Millisecond values from the two pickers. startTime is kept between them because the end
     * picker's range and the final request both read it.
     */
    public long startTime;
    public long endTime;
    /**
     * The last window received, or null. onRestrictClick uses its id to delete it.
     */
    public RestrictLocationBean restrictLocation;

    /**
     * Puts both labels back to their defaults. showRestrictLocation never does this itself.
     */
    public void resetRestrictText() {
        tv_restrict_name.setText(R.string.safe_time_label);
        tv_restrict_set.setText(R.string.safe_time_set);
    }

    /**
     * 显示禁入时间加载正确的文字
     */
    public void showRestrictLocation(RestrictLocationBean resLocation) {
        this.restrictLocation = resLocation;
        // Only a window that has not yet ended changes the labels. A null or expired window leaves
        // them as they were; for example, an endTime one minute ago keeps the previous text.
        if (resLocation != null && resLocation.endTime > System.currentTimeMillis()) {
            String startTime = DateUtil.format(DateUtil.FORMAT_YMD_HM, resLocation.startTime);
            String endTime = DateUtil.format(DateUtil.FORMAT_YMD_HM, resLocation.endTime);
            tv_restrict_name.setText("安全时间:" + startTime + "~" + endTime);
            tv_restrict_name.requestFocus();
            // The button now shows the remove text, so the next tap deletes the window instead of
            // opening the pickers.
            tv_restrict_set.setText(R.string.safe_time_remove);
        }
    }

    /**
     * The button text acts as the state. If it equals safe_time_set, the two pickers start. Any
     * other text deletes the stored window by its id, and nothing happens when restrictLocation is
     * null.
     */
    public final void onRestrictClick(String tv_restrict_set) {
        if (tv_restrict_set.equals(getResources().getString(R.string.safe_time_set))) {
            showStartTimePicker();
        } else {
            if (restrictLocation != null) {
                presenter.deleteRestrictLocation(restrictLocation.id + "");
            }
        }
    }

    /**
     * 选择安全开始时间和结束时间
     */
    public final void showStartTimePicker() {
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
        // Confirming a start time stores it and opens the end picker, so no request is sent until
        // both times are chosen.
        builder.setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                startTime = millseconds;
                showEndTimePicker();
            }
        });
        builder.setCancelStringId("取消");
        builder.setSureStringId("确定");
        builder.setTitleStringId("选择开始时间");
        builder.setYearText("年");
        builder.setMonthText("月");
        builder.setDayText("日");
        builder.setHourText("时");
        builder.setMinuteText("分");
        builder.setCyclic(false);
        // The range runs from now to now + 31,536,000,000 ms, which is 365 days, so past times
        // cannot be picked.
        builder.setMinMillseconds(System.currentTimeMillis());
        builder.setMaxMillseconds(System.currentTimeMillis() + 31536000000L);
        builder.setCurrentMillseconds(System.currentTimeMillis());
        builder.setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg));
        builder.setType(Type.ALL);
        builder.setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        builder.setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg));
        builder.setWheelItemTextSize(12);
        builder.build().show(getSupportFragmentManager(), "");
    }

    /**
     * 选择安全结束时间
     */
    public final void showEndTimePicker() {
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
        builder.setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                endTime = millseconds;
                RestrictLocationBean restrictLocation = new RestrictLocationBean();
                // The request carries formatted strings in the underscore fields, while
                // showRestrictLocation reads the numeric startTime and endTime of received beans.
                restrictLocation._startTime = DateUtil.format(DateUtil.FORMAT_YMD_HM, startTime);
                restrictLocation._endTime = DateUtil.format(DateUtil.FORMAT_YMD_HM, endTime);
                restrictLocation.equipment = equipmentId;
                presenter.setRestrictLocation(restrictLocation);
            }
        });
        builder.setCancelStringId("取消");
        builder.setSureStringId("确定");
        builder.setTitleStringId("选择结束时间");
        builder.setYearText("年");
        builder.setMonthText("月");
        builder.setDayText("日");
        builder.setHourText("时");
        builder.setMinuteText("分");
        builder.setCyclic(false);
        // The end picker starts at the chosen start time, so the end can never come before the
        // start. Its upper bound is start plus 365 days.
        builder.setMinMillseconds(startTime);
        builder.setMaxMillseconds(startTime + 31536000000L);
        builder.setCurrentMillseconds(startTime);
        builder.setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg));
        builder.setType(Type.ALL);
        builder.setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        builder.setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg));
        builder.setWheelItemTextSize(12);
        builder.build().show(getSupportFragmentManager(), "");
    }

}
