/*
 * Shows the profile and alert settings of the device whose id arrives in "EXTRA_KEY_ID2". initView
 * asks the presenter for the data, and setBraceletInfo stores the result and fills the views
 * through showInfo. The right button opens SetBraceletInfoActivity with request code 10011,
 * passing the id and, once loaded, the current bean. A RESULT_OK from that screen triggers a new
 * load.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.BaseActivity;
import com.veltevik.intelligentpensionplatform.bean.BraceletInfoBean;
import com.kyleduo.switchbutton.SwitchButton;

import app.bracelet.BraceletInfoPresenter;

/**
 * 个人信息
 */
public class BraceletInfoActivity extends BaseActivity<BraceletInfoPresenter> {

    @BindView(R.id.tv_bracelet_name)
    public TextView tv_bracelet_name;
    @BindView(R.id.tv_bracelet_sex)
    public TextView tv_bracelet_sex;
    @BindView(R.id.tv_bracelet_birthday)
    public TextView tv_bracelet_birthday;
    @BindView(R.id.tv_bracelet_height)
    public TextView tv_bracelet_height;
    @BindView(R.id.tv_bracelet_weight)
    public TextView tv_bracelet_weight;
    @BindView(R.id.tv_bracelet_blood_type)
    public TextView tv_bracelet_blood_type;
    @BindView(R.id.tv_bracelet_bp_normal)
    public TextView tv_bracelet_bp_normal;
    @BindView(R.id.tv_bracelet_bp_boundary)
    public TextView tv_bracelet_bp_boundary;
    @BindView(R.id.tv_bracelet_hr_normal)
    public TextView tv_bracelet_hr_normal;
    @BindView(R.id.tv_bracelet_hr_boundary)
    public TextView tv_bracelet_hr_boundary;
    @BindView(R.id.tv_bracelet_period)
    public TextView tv_bracelet_period;
    @BindView(R.id.sb_fall_warning)
    public SwitchButton sb_fall_warning;
    @BindView(R.id.tv_bracelet_phone)
    public TextView tv_bracelet_phone;
    /**
     * Null until a load delivers it. setBraceletInfo stores whatever it receives, including null,
     * but only non-null values are drawn.
     */
    public BraceletInfoBean braceletInfo;
    public String braceletId;

    @Override
    public int getLayoutId() {
        return R.layout.ac_bracelet_person;
    }

    @Override
    public BraceletInfoPresenter createPresenter() {
        return new BraceletInfoPresenter();
    }

    @Override
    public void initView() {
        braceletId = getIntent().getStringExtra("EXTRA_KEY_ID2");
        // A missing or empty id closes the screen before any data is requested.
        if (TextUtils.isEmpty(braceletId)) {
            finish();
            return;
        }
        // Appending "" to a String leaves it unchanged, so this sends the same value as the reload
        // in onActivityResult.
        presenter.getBraceletInfo(braceletId + "");
    }

    /**
     * Expects braceletInfo to be non-null, which setBraceletInfo checks. Only "M" maps to the male
     * label; any other gender value, null included, shows the female label. Height and weight get
     * unit suffixes, so 170 shows as "170CM".
     */
    public final void showInfo() {
        tv_bracelet_name.setText(braceletInfo.name);
        String sex = "M".equals(braceletInfo.ownerGender) ? "男" : "女";
        tv_bracelet_sex.setText(sex);
        String birthday = braceletInfo.getOwnerBirthday();
        tv_bracelet_birthday.setText(birthday);
        tv_bracelet_height.setText(braceletInfo.height + "CM");
        tv_bracelet_weight.setText(braceletInfo.weight + "KG");

        // A null or empty blood type shows an unknown label; otherwise a type suffix is added, so
        // "A" shows "A型".
        if (TextUtils.isEmpty(braceletInfo.ownerBloodType)) {
            tv_bracelet_blood_type.setText("未知");
        } else {
            tv_bracelet_blood_type.setText(braceletInfo.ownerBloodType + "型");
        }
        // Each pair is shown as high value, label, slash, low value, label; for example 120 and 80
        // give "120(高压)/80(低压)".
        String normalBP = braceletInfo.bpCorrectionHigh + "(高压)/" + braceletInfo.bpCorrectionLow + "(低压)";
        tv_bracelet_bp_normal.setText(normalBP);
        String boundaryBP = braceletInfo.bpThresholdHigh + "(高压)/" + braceletInfo.bpThresholdLow + "(低压)";
        tv_bracelet_bp_boundary.setText(boundaryBP);
        String boundaryHR = braceletInfo.hrmThresholdHigh + "(高频)/" + braceletInfo.hrmThresholdLow + "(低频)";
        tv_bracelet_hr_boundary.setText(boundaryHR);
        // Only an exact "Y" turns the switch on; null or any other value leaves it off.
        boolean fall_warn = "Y".equals(braceletInfo.fallingAlarm);
        sb_fall_warning.setChecked(fall_warn);
        tv_bracelet_phone.setText(braceletInfo.phone);
    }

    public void setBraceletInfo(BraceletInfoBean braceletInfo) {
        this.braceletInfo = braceletInfo;
        if (braceletInfo != null) {
            showInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the edit screen returns RESULT_OK for request 10011; a cancel keeps
        // the data already shown.
        if (resultCode == RESULT_OK && requestCode == 10011) {
            presenter.getBraceletInfo(braceletId);
        }
    }

    @OnClick({R.id.ftv_right, R.id.btn_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ftv_right:
                Intent intent = new Intent(this, SetBraceletInfoActivity.class);
                // The bean is attached only once it has loaded, but the id is always sent, so the
                // edit screen gets it even before any data has arrived.
                if (braceletInfo != null) {
                    intent.putExtra("EXTRA_KEY_CONTENT", braceletInfo);
                }
                intent.putExtra("EXTRA_KEY_ID2", braceletId);
                startActivityForResult(intent, 10011);
                break;
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
}
