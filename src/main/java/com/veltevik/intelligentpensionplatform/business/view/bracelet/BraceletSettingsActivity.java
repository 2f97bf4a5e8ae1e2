/*
 * Shows the settings screen for one bracelet, identified by a device code and a numeric ID from
 * the launching intent. initView checks both extras, sets up the list and asks the presenter to
 * load the bracelet info. setBraceletInfo takes the loaded info, updates the battery text and
 * rebuilds the six rows in settingItems. Tapping a row either opens another bracelet screen with
 * the device code or, for the location-mode row, opens a dialog whose choice is sent through the
 * presenter. The unbind button asks the presenter to unbind, and onUnbindSuccess sets RESULT_OK
 * and closes the screen.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.BaseActivity;
import com.veltevik.intelligentpensionplatform.bean.BraceletInfoBean;
import com.veltevik.intelligentpensionplatform.bean.BraceletSettingsBean;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import app.bracelet.BraceletSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class BraceletSettingsActivity extends BaseActivity<BraceletSettingsPresenter> {


    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.tv_bracelet_power)
    public TextView tv_bracelet_power;

    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;

    @BindView(R.id.swipe_to_load_layout)
    public SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Latest info passed to setBraceletInfo; it stays null until then, so the rows and battery
     * text are only built once a non-null value arrives.
     */
    public BraceletInfoBean braceletInfo;

    public BraceletSettingsAdapter warningAdapter;

    //设备唯一编号
    public String deviceCode;

    //设备ID
    public int deviceId;

    /**
     * Backing list shared with warningAdapter; the adapter reads it directly, so it is cleared and
     * refilled in place and never replaced.
     */
    public List<BraceletSettingsBean> settingItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_bracelet;
    }

    @Override
    public void initView() {

        // A missing or empty device code closes the screen before any view or presenter work,
        // since every later request needs it.
        deviceCode = getIntent().getStringExtra("EXTRA_KEY_ID2");
        if (TextUtils.isEmpty(deviceCode)) {
            finish();
            return;
        }

        // An absent ID defaults to 0, which the check below treats as invalid, so the screen
        // closes in that case too.
        deviceId = getIntent().getIntExtra("EXTRA_KEY_ID", 0);

        if(deviceId <= 0) {
            finish();
            return;
        }

        // The user name is optional; without it the title keeps the layout's own text.
        String userName = getIntent().getStringExtra("EXTRA_KEY_CONTENT");
        if(!TextUtils.isEmpty(userName)) {
            tv_title.setText(userName + "的设备");
        }

        initRecyclerView();

        //加载数据
        presenter.loadBraceletInfo(deviceCode);
    }

    @Override
    public BraceletSettingsPresenter createPresenter() {
        return new BraceletSettingsPresenter();
    }


    public final void initRecyclerView() {
        swipeTarget.setNestedScrollingEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));

        warningAdapter = new BraceletSettingsAdapter(settingItems);
        swipeTarget.setAdapter(warningAdapter);

        // Pull-to-refresh repeats the initial load; setBraceletInfo stops the spinner whether or
        // not info arrived.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadBraceletInfo(deviceCode);
            }
        });

        warningAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order rows are added in loadSettingItems: 0 is the status
                // row and has no action, 1 user info, 2 contacts, 3 SOS contacts, 4 location mode
                // (a dialog instead of a screen), 5 warnings.
                switch (position) {
                    case 1:
                        Intent intent = new Intent(BraceletSettingsActivity.this,BraceletInfoActivity.class);
                        intent.putExtra("EXTRA_KEY_ID2",deviceCode);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(BraceletSettingsActivity.this,BraceletContactsActivity.class);
                        intent.putExtra("EXTRA_KEY_ID2",deviceCode);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(BraceletSettingsActivity.this,BraceletSosContactsActivity.class);
                        intent.putExtra("EXTRA_KEY_ID2",deviceCode);
                        startActivity(intent);
                        break;
                    case 4:
                        showLocationModeDialog();
                        break;
                    case 5:
                        intent = new Intent(BraceletSettingsActivity.this,BraceletWarningListActivity.class);
                        intent.putExtra("EXTRA_KEY_ID2",deviceCode);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.fiv_back, R.id.btn_unbind})
    public void onClickView(View view) {
        // Back closes without setting a result; only a successful unbind sets RESULT_OK.
        switch (view.getId()) {
            case R.id.fiv_back:
                finish();
                break;
            case R.id.btn_unbind:
                unbindDevice();
                break;
        }
    }


    public final void updateBatteryText() {
        //更新状态
        tv_bracelet_power.setText(braceletInfo.battery + "%");

        // The rows depend on the same info, so they are rebuilt whenever the battery text is.
        loadSettingItems();

    }

    public final void loadSettingItems() {
        // Clearing first keeps exactly six rows after each refresh instead of appending
        // duplicates.
        settingItems.clear();

        String status;
        if (braceletInfo.isOnline) {
            status = "在线";
        } else {
            status = "离线";
        }

        // Only the status row passes false, which hides its arrow icon and matches the click
        // handler ignoring position 0.
        settingItems.add(new BraceletSettingsBean("设备状态", status, false));
        settingItems.add(new BraceletSettingsBean("设备用户信息", "", true));
        settingItems.add(new BraceletSettingsBean("手环联系人", "", true));
        settingItems.add(new BraceletSettingsBean("SOS设置", "可设置3位", true));
        settingItems.add(new BraceletSettingsBean("定位模式", braceletInfo.getModeName(), true));
        settingItems.add(new BraceletSettingsBean("报警信息", "", true));
        // A full refresh is needed because the list was changed directly rather than through the
        // adapter.
        warningAdapter.notifyDataSetChanged();

    }


    public void setBraceletInfo(BraceletInfoBean braceletInfo) {
        this.braceletInfo = braceletInfo;
        // A null result leaves the previous rows and battery text in place.
        if (this.braceletInfo != null) {
            updateBatteryText();
        }

        // Runs even for null so the spinner stops after every answer, empty or not.
        swipeToLoadLayout.setRefreshing(false);
    }


    //选择的定位模式
    public int locationMode;

    public final void sendLocationMode() {
        // The mode is sent as a decimal string, e.g. 2 becomes "2".
        presenter.setLocation(deviceCode, locationMode + "");
    }


    /**
     * Reloads the info the same way as initView and pull-to-refresh do.
     */
    public void refreshInfo() {
        //加载数据
        presenter.loadBraceletInfo(deviceCode);
    }

    public final void showLocationModeDialog() {
        // The options are normal, power-saving and emergency mode; their order fixes the numbers
        // sent.
        String[] items = {"普通模式", "省电模式", "紧急模式"};

        // Passing -1 as the checked item leaves nothing preselected, so any pick, even of the
        // current mode, fires onClick.
        new AlertDialog.Builder(this)
                .setTitle("请选择定位模式")
                .setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The dialog index is shifted to start at 1: picking power-saving (index
                        // 1) stores and sends 2.
                        locationMode = which + 1;
                        sendLocationMode();
                        dialogInterface.dismiss();
                    }
                }).create().show();
    }


    public final void unbindDevice() {
        // Both the code and the ID are sent, the ID as a string; initView has already made sure it
        // is positive.
        presenter.unbindBracelet(deviceCode, deviceId + "");
    }


    public void onUnbindSuccess() {
        // RESULT_OK is the only result this screen sets, so the caller can tell an unbind from a
        // plain back press.
        ToastUtils.showShort("解除绑定成功");
        setResult(RESULT_OK);
        finish();
    }



}
