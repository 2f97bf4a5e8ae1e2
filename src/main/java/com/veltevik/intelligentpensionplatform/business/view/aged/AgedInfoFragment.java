/*
 * Shows one elderly person's profile header and a list of health readings, and turns taps into new
 * screens, device commands or an interval setting. The person's AgedBean travels in the fragment
 * arguments. initView reads it back, fills the header, builds the list and adapter, and only then
 * loads readings. The readings are taken from fields already in the bean. A pull-to-refresh is
 * forwarded to an outside SwipeRefreshCallback, while device commands go through the
 * AgedInfoPresenter.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.veltevik.intelligentpensionplatform.base.BaseFragment;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;
import com.veltevik.intelligentpensionplatform.network.entity.HealthEntity;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import de.hdodenhof.circleimageview.CircleImageView;

import app.aged.presenter.AgedInfoPresenter;
import app.core.ConfigStore;
import app.core.image.GlideApp;
import app.core.image.GlideRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class AgedInfoFragment extends BaseFragment<AgedInfoPresenter> {
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    /**
     * Optional and null until setOnSwipeRefreshListener is called. While it is null, a pull only
     * dismisses the refresh indicator.
     */
    public SwipeRefreshCallback swipeRefreshListener;

    @BindView(R.id.civ_header)
    public CircleImageView civHeader;
    @BindView(R.id.iv_watch)
    public ImageView ivWatch;
    @BindView(R.id.tv_name_age)
    public TextView tvNameAge;
    @BindView(R.id.tv_relationship)
    public TextView tvRelationship;

    @BindView(R.id.tv_sex)
    public TextView tvSex;

    @BindView(R.id.tv_aged_category)
    public TextView tvAgedCategory;

    public AgedHealthAdapter healthAdapter;
    /**
     * Backing list shared with healthAdapter. setHealthData changes it in place, so reassigning
     * the field would leave the adapter showing the old list.
     */
    public List<HealthEntity.HealthBean> healthList = new ArrayList<>();

    /**
     * The click handlers dereference this without a null check, so they assume initView has set
     * it.
     */
    public AgedBean agedBean;

    /**
     * The system recreates the fragment with this constructor; agedBean is then read back from the
     * arguments.
     */
    public AgedInfoFragment() {

    }

    /**
     * Stores the bean in both the field and the arguments bundle under "agedBean". Only the bundle
     * survives recreation through the no-argument constructor.
     */
    public AgedInfoFragment(AgedBean agedBean) {
        this.agedBean = agedBean;
        Bundle arguments = new Bundle();
        arguments.putSerializable("agedBean", agedBean);
        setArguments(arguments);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_aged_info;
    }

    @Override
    public void initView(View v) {
        // Replaces the field with the bundled copy, so both constructor paths end with the same
        // value, and the arguments must exist here. The calls below must keep their order, because
        // initSwipeList creates the healthAdapter that setHealthData uses.
        agedBean = (AgedBean) getArguments().getSerializable("agedBean");
        refreshHeader();
        initSwipeList();
        loadHealthData();
    }

    @Override
    public AgedInfoPresenter createPresenter() {
        return new AgedInfoPresenter();
    }

    public void showSetSuccessToast() {
        ToastUtils.showShort("设置成功");
    }

    public void showCommandSentToast() {
        ToastUtils.showShort("发送指令成功");
    }

    public final void initSwipeList() {
        swipeTarget.setNestedScrollingEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        RecycleViewDivider divider = new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL);
        swipeTarget.addItemDecoration(divider);
        healthAdapter = new AgedHealthAdapter(healthList);
        swipeTarget.setAdapter(healthAdapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (swipeRefreshListener != null)
                    swipeRefreshListener.onSwipeRefresh();
                // Clears the indicator right after the callback, whether or not one is set, so the
                // spinner never waits for reloaded data.
                swipeToLoadLayout.setRefreshing(false);
            }
        });

        // position indexes healthList directly, which is valid because the adapter wraps that same
        // list. The detail screen opens in health-page mode with the tapped entry's healthType,
        // plus the bean's id and equipmentId under the EXTRA_KEY_ID and EXTRA_KEY_ID2 keys.
        healthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), AgedDetailAndHealthActivity.class);
                intent.putExtra(AgedDetailAndHealthActivity.extraTypeKey, AgedDetailAndHealthActivity.healthPageType);
                intent.putExtra(AgedDetailAndHealthActivity.healthExtraTypeKey, healthList.get(position).healthType);
                intent.putExtra("EXTRA_KEY_ID", agedBean.id);
                intent.putExtra("EXTRA_KEY_ID2", agedBean.equipmentId);
                startActivity(intent);
            }
        });
    }

    /**
     * Does nothing when agedBean is null. The name line joins name, "/", age and a suffix, so name
     * A with age 80 shows "A/80" followed by that suffix. A null oldType or relationName prints as
     * empty text rather than "null".
     */
    public void refreshHeader() {
        if (agedBean != null) {
            GlideRequestBuilder<Drawable> request = GlideApp.with(this).load(agedBean.icon);
            request.placeholder(R.drawable.default_avater);
            request.error(R.drawable.default_avater);
            request.into(civHeader);

            tvNameAge.setText(agedBean.name + "/" + agedBean.age + "岁");
            tvSex.setText("性别：" + agedBean.getSex());
            String type = (agedBean.oldType == null) ? "" : agedBean.oldType;
            tvAgedCategory.setText("老人类别：" + type);
            tvRelationship.setText(agedBean.relationName != null ? agedBean.relationName : "");
            // The watch icon is also the tap target for the state map screen, so hiding it when
            // isBind is not 1 removes that entry point.
            if (agedBean.isBind == 1)
                ivWatch.setVisibility(View.VISIBLE);
            else
                ivWatch.setVisibility(View.GONE);
        }
    }

    public void loadHealthData() {
        if (agedBean != null) {
            // Passes 2, 3 and 4 as first arguments. The first entry carries the sdp and dbp pair,
            // and the next two carry heartRate and oxygen, each with 0.0 as the second value.
            HealthEntity.HealthBean healthBean1 = new HealthEntity.HealthBean(2, agedBean.sdp, agedBean.dbp, 0);
            HealthEntity.HealthBean healthBean2 = new HealthEntity.HealthBean(3, agedBean.heartRate, 0.0, 0);
            HealthEntity.HealthBean healthBean3 = new HealthEntity.HealthBean(4, agedBean.oxygen, 0.0, 0);
            List<HealthEntity.HealthBean> healthBeans = new ArrayList<>();
            healthBeans.add(healthBean1);
            healthBeans.add(healthBean2);
            healthBeans.add(healthBean3);
            setHealthData(healthBeans);
        }
    }

    /**
     * Clears the list first, so null or an empty list leaves the screen empty instead of showing
     * stale entries. The adapter is notified and the indicator is stopped in every case.
     */
    public void setHealthData(List<HealthEntity.HealthBean> healthBeans) {
        healthList.clear();
        if (healthBeans != null && healthBeans.size() > 0) {
            healthList.addAll(healthBeans);
        }
        healthAdapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
    }

    @OnClick({R.id.bt_health_detail, R.id.iv_watch, R.id.bt_instruction, R.id.bt_health_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_health_detail://健康详情
                Intent intent = new Intent(getActivity(), AgedDetailAndHealthActivity.class);
                intent.putExtra(AgedDetailAndHealthActivity.extraTypeKey, AgedDetailAndHealthActivity.defaultType);
                intent.putExtra("EXTRA_KEY_ID", agedBean.id);
                intent.putExtra("EXTRA_KEY_ID2", agedBean.equipmentId);
                startActivity(intent);
                break;
            case R.id.iv_watch://状态信息
                Intent intent2 = new Intent(getActivity(), AgedStateAmapActivity.class);
                intent2.putExtra("EXTRA_KEY_ID", agedBean.id);
                intent2.putExtra("EXTRA_KEY_ID2", agedBean.equipmentId);
                // The state screen gets the whole bean under EXTRA_KEY_CONTENT in addition to the
                // two ids.
                intent2.putExtra("EXTRA_KEY_CONTENT", agedBean);
                startActivity(intent2);
                break;
            case R.id.bt_instruction://发送指令
                presenter.checkHealth(agedBean.equipmentId);
                break;
            case R.id.bt_health_setting:
                showHealthIntervalDialog();
                break;
        }
    }

    /**
     * Each radio button has its own ConfigStore key holding the last value confirmed for it.
     * Checking a button copies that value into the input with the cursor at the end. When nothing
     * is saved, the input keeps its current text.
     */
    public final void showHealthIntervalDialog() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.bracelet_health_set_dialog, null);
        RadioButton rb_hr = view.findViewById(R.id.rb_hr);
        RadioButton rb_bp = view.findViewById(R.id.rb_bp);
        EditText et = view.findViewById(R.id.et);

        rb_hr.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                String str = ConfigStore.getString("BraceletHealthInterval_hr", "");
                if (!TextUtils.isEmpty(str)) {
                    et.setText(str);
                    et.setSelection(str.length());
                }
            }
        });
        rb_bp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                String str = ConfigStore.getString("BraceletHealthInterval_bp", "");
                if (!TextUtils.isEmpty(str)) {
                    et.setText(str);
                    et.setSelection(str.length());
                }
            }
        });
        // If rb_hr starts out checked in the layout, setChecked fires no change event, so the
        // saved value is copied in explicitly below.
        rb_hr.setChecked(true);
        String str = ConfigStore.getString("BraceletHealthInterval_hr", "");
        if (!TextUtils.isEmpty(str)) {
            et.setText(str);
            et.setSelection(str.length());
        }

        new AlertDialog.Builder(getContext())
                .setTitle("健康测量周期设置")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty input sends and stores nothing. Otherwise the type is "1" when
                        // rb_hr is checked and "2" when it is not, and the text goes to the
                        // presenter as typed. The text is then saved under the matching key so the
                        // next dialog starts from it.
                        String minStr = et.getText().toString();
                        if (!TextUtils.isEmpty(minStr)) {
                            String type = "1";
                            if (rb_hr.isChecked()) {
                                type = "1";
                            } else {
                                type = "2";
                            }
                            presenter.setHealthTime(agedBean.equipmentId, type, minStr);
                            if (rb_hr.isChecked()) {
                                ConfigStore.putString("BraceletHealthInterval_hr", minStr);
                            } else {
                                ConfigStore.putString("BraceletHealthInterval_bp", minStr);
                            }
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Lets the host decide what a pull does, since this fragment only stops the indicator.
     */
    public interface SwipeRefreshCallback {
        void onSwipeRefresh();
    }

    public void setOnSwipeRefreshListener(SwipeRefreshCallback listener) {
        this.swipeRefreshListener = listener;
    }
}
