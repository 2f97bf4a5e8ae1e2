/*
 * Edits a bracelet wearer's profile and alarm settings, then hands the result to the presenter.
 * initData requires an equipment id extra. When a bean extra is present, initData copies that bean
 * into the form. The three blood-pressure and heart-rate pairs go straight into editInfo through
 * the update methods, while the other fields are read from the widgets only in saveInfo. The value
 * dialogs and the blood-type list write back into labels and editInfo, and saveInfo validates
 * everything in a fixed order, calling the presenter only when every check passes.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.BraceletInfoBean;
import com.kyleduo.switchbutton.SwitchButton;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.bracelet.SetBraceletInfoPresenter;
import app.core.DateUtil;
import app.core.DatePickerHelper;

import java.util.Calendar;

/**
 * The generated binding fills the view fields and routes clicks to onClickView, so the views are
 * usable only after binding and before unbind.
 */
public class SetBraceletInfoActivity extends TitleActivity<SetBraceletInfoPresenter> {
    @BindView(R.id.et_bracelet_username)
    public EditText       et_bracelet_username;
    @BindView(R.id.rg_bracelet_sex)
    public RadioGroup     rg_bracelet_sex;
    @BindView(R.id.tv_bracelet_birthday)
    public TextView       tv_bracelet_birthday;
    @BindView(R.id.et_bracelet_height)
    public EditText       et_bracelet_height;
    @BindView(R.id.et_bracelet_weight)
    public EditText       et_bracelet_weight;
    @BindView(R.id.tv_bracelet_blood_type)
    public TextView       tv_bracelet_blood_type;
    @BindView(R.id.tv_bracelet_bp_normal)
    public TextView       tv_bracelet_bp_normal;
    @BindView(R.id.tv_bracelet_bp_boundary)
    public TextView       tv_bracelet_bp_boundary;
    @BindView(R.id.tv_bracelet_hr_boundary)
    public TextView       tv_bracelet_hr_boundary;
    @BindView(R.id.sb_fall_warning)
    public SwitchButton   sb_fall_warning;
    @BindView(R.id.et_bracelet_phone)
    public EditText       et_bracelet_phone;
    /**
     * 出生日期
     */
    public Calendar birthdayCalendar;

    /**
     * Read from the EXTRA_KEY_ID2 extra and copied into editInfo.equipment on each save attempt.
     */
    public String          equipmentId;
    /**
     * 控制普通/边界值的dialog
     */
    public AlertDialog     dialog;
    /**
     * 要修改的info
     */
    public BraceletInfoBean    originalInfo;
    /**
     * The bean sent on submit. Threshold pairs are written into it as soon as they are prefilled
     * or confirmed in a dialog, whereas name, gender, birthday, height, weight, blood type, alarm
     * and phone are copied from the widgets only in saveInfo.
     */
    public BraceletInfoBean editInfo = new BraceletInfoBean();

    @Override
    public void initData() {
        setTitleText("设备用户信息");
        setDividerVisible(true);

        // An absent or empty id closes the screen before any form setup.
        equipmentId = getIntent().getStringExtra("EXTRA_KEY_ID2");
        if (TextUtils.isEmpty(equipmentId)) {
            finish();
            return;
        }

        // The bean extra is optional; without it fillForm never runs, so the three threshold
        // labels keep their layout text until a dialog is confirmed.
        if (getIntent().hasExtra("EXTRA_KEY_CONTENT")) {
            originalInfo = (BraceletInfoBean) getIntent().getSerializableExtra("EXTRA_KEY_CONTENT");
            fillForm();
        }

        // Starts at the current time; the picker callback overwrites only year, month and day, so
        // this must be set before the birthday label can be tapped.
        birthdayCalendar = Calendar.getInstance();

    }

    @OnClick({R.id.tv_bracelet_birthday, R.id.tv_bracelet_blood_type, R.id.tv_bracelet_bp_normal, R.id.tv_bracelet_bp_boundary,
                      R.id.tv_bracelet_hr_boundary, R.id.btn_submit})
    public void onClickView(View view) {
        // Handles the six views wired by the binding; the number passed to showValueDialog selects
        // which editInfo pair the dialog edits.
        int id = view.getId();
        if (id == R.id.tv_bracelet_birthday) {
            showBirthdayPicker();
        } else if (id == R.id.tv_bracelet_blood_type) {
            showBloodTypeDialog();
        } else if (id == R.id.tv_bracelet_bp_normal) {
            showValueDialog(1);
        } else if (id == R.id.tv_bracelet_bp_boundary) {
            showValueDialog(2);
        } else if (id == R.id.tv_bracelet_hr_boundary) {
            showValueDialog(3);
        } else if (id == R.id.btn_submit) {
            saveInfo();
        }
    }

    @Override
    public SetBraceletInfoPresenter createPresenter() {
        return new SetBraceletInfoPresenter();
    }

    /**
     * 用要修改的info填充表单
     */
    public final void fillForm() {
        if (this.originalInfo == null) {
            return;
        }
        et_bracelet_username.setText(this.originalInfo.name);
        // Any gender other than exactly "M", including null, selects the female button.
        if ("M".equals(this.originalInfo.ownerGender)) {
            rg_bracelet_sex.check(R.id.rb_bracelet_sex_male);
        } else {
            rg_bracelet_sex.check(R.id.rb_bracelet_sex_female);
        }
        if (! TextUtils.isEmpty(this.originalInfo.getOwnerBirthday())) {
            tv_bracelet_birthday.setText(this.originalInfo.getOwnerBirthday());
        }

        // Numbers are shown through string concatenation, so a stored 0 appears as "0" rather than
        // an empty field.
        et_bracelet_height.setText("" + this.originalInfo.height);
        et_bracelet_weight.setText("" + this.originalInfo.weight);
        if (! TextUtils.isEmpty(this.originalInfo.ownerBloodType)) {
            tv_bracelet_blood_type.setText(this.originalInfo.ownerBloodType);
        }

        // Only the exact value "Y" turns the switch on.
        boolean isOpenFallingAlarm = "Y".equals(this.originalInfo.fallingAlarm);
        sb_fall_warning.setChecked(isOpenFallingAlarm);
        et_bracelet_phone.setText(this.originalInfo.phone);

        // These calls parse the strings back and store them in editInfo, so the original
        // thresholds survive a save unless a dialog changes them; for example 120 and 80 give the
        // label "120(高压)/80(低压)".
        updateBpCorrection("" + this.originalInfo.bpCorrectionHigh, "" + this.originalInfo.bpCorrectionLow);
        updateBpThreshold("" + this.originalInfo.bpThresholdHigh, "" + this.originalInfo.bpThresholdLow);
        updateHrmThreshold("" + this.originalInfo.hrmThresholdHigh, "" + this.originalInfo.hrmThresholdLow);
    }

    /**
     * 显示出生日期选择控件
     */
    public final void showBirthdayPicker() {
        DatePickerHelper.showDatePickerForToday(getSupportFragmentManager(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
                        // The month is passed unchanged to Calendar.set, which takes zero-based
                        // months just as the picker reports them.
                        birthdayCalendar.set(year, month, dayOfMonth);
                        // saveInfo later reads this label text, not birthdayCalendar.
                        String birthday = DateUtil.format(DateUtil.FORMAT_YMD, birthdayCalendar.getTimeInMillis());
                        tv_bracelet_birthday.setText(birthday);
                    }
                });
    }

    /**
     * 显示血压/心率数值设置对话框
     *
     * @param type
     *         1 标准血压值 2 血压阀值 3 心率阀值
     */
    public final void showValueDialog(final int type) {
        // A fresh layout is inflated per call; the same two inputs and captions serve all three
        // types, and only the texts and units change.
        final View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_bracelet_boundary, null);
        final TextView tv_boundary        = inflate.findViewById(R.id.tv_boundary);
        final EditText et_boundary_high   = inflate.findViewById(R.id.et_boundary_high);
        final TextView tv_boundary_high   = inflate.findViewById(R.id.tv_boundary_high);
        final TextView tv_boundary_low    = inflate.findViewById(R.id.tv_boundary_low);
        final EditText et_boundary_low    = inflate.findViewById(R.id.et_boundary_low);
        final TextView tv_boundary_unit_2 = inflate.findViewById(R.id.tv_boundary_unit_2);
        if (type == 1) {
            tv_boundary.setText("标准高压值：");
            tv_boundary_high.setText("mmHg");
            tv_boundary_low.setText("标准低压值：");
            tv_boundary_unit_2.setText("mmHg");

            // Prefill comes from originalInfo, so without a bean extra both inputs start empty.
            if (originalInfo != null) {
                et_boundary_high.setText("" + originalInfo.bpCorrectionHigh);
                et_boundary_low.setText("" + originalInfo.bpCorrectionLow);
            }

        } else if (type == 2) {
            tv_boundary.setText("高压阀值：");
            tv_boundary_high.setText("mmHg");
            tv_boundary_low.setText("低压阀值：");
            tv_boundary_unit_2.setText("mmHg");

            if (originalInfo != null) {
                et_boundary_high.setText("" + originalInfo.bpThresholdHigh);
                et_boundary_low.setText("" + originalInfo.bpThresholdLow);
            }

        } else if (type == 3) {
            tv_boundary.setText("心率高频阀值：");
            tv_boundary_high.setText("bpm");
            tv_boundary_low.setText("心率低频阀值：");
            tv_boundary_unit_2.setText("bpm");

            if (originalInfo != null) {
                et_boundary_high.setText("" + originalInfo.hrmThresholdHigh);
                et_boundary_low.setText("" + originalInfo.hrmThresholdLow);
            }
        }
        TextView btn_boundary = inflate.findViewById(R.id.btn_boundary);
        btn_boundary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A NumberFormatException from parseInt shows a toast and keeps the dialog open.
                // The high value is stored before the low one is parsed, so a bad low entry still
                // leaves the new high in editInfo, while the label is not refreshed.
                try {
                    if (type == 1) {
                        updateBpCorrection(et_boundary_high.getText().toString(), et_boundary_low.getText().toString());
                    } else if (type == 2) {
                        updateBpThreshold(et_boundary_high.getText().toString(), et_boundary_low.getText().toString());
                    } else if (type == 3) {
                        updateHrmThreshold(et_boundary_high.getText().toString(), et_boundary_low.getText().toString());
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入正确的数值");
                    return;
                }
                if (dialog != null) {
                    dialog.dismiss();
                    KeyboardUtils.hideSoftInput(SetBraceletInfoActivity.this);

                }
            }
        });
        // Kept in the field so the button listener above can dismiss it; the dialog has no
        // built-in buttons, only the one from the inflated layout.
        dialog = new AlertDialog.Builder(this)
                         .setTitle("请设置数值")
                         .setView(inflate)
                         .create();
        dialog.show();
    }

    public final void saveInfo() {
        // Checks run in this order, and the first failure shows a toast and returns without
        // calling the presenter. Values assigned before the failure stay in editInfo for the next
        // attempt.
        editInfo.equipment = equipmentId;
        editInfo.name = et_bracelet_username.getText().toString();
        if (TextUtils.isEmpty(editInfo.name)) {
            ToastUtils.showShort("请输入姓名");
            return;
        }

        // If neither radio button is checked, gender is sent as "F".
        boolean isMale = rg_bracelet_sex.getCheckedRadioButtonId() == R.id.rb_bracelet_sex_male;
        editInfo.ownerGender = isMale ? "M" : "F";

        editInfo._ownerBirthday = tv_bracelet_birthday.getText().toString();
        if (TextUtils.isEmpty(editInfo._ownerBirthday)) {
            ToastUtils.showShort("未选择生日");
            return;
        }

        // If height does not parse, weight is not read either. Both start at 0 for this
        // attempt, and the checks below reject a value still at 0.
        editInfo.height = 0;
        editInfo.weight = 0;
        try {
            editInfo.height = Integer.parseInt(et_bracelet_height.getText().toString());
            editInfo.weight = Integer.parseInt(et_bracelet_weight.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (editInfo.height <= 0) {
            ToastUtils.showShort("请输入身高");
            return;
        }

        if (editInfo.weight <= 0) {
            ToastUtils.showShort("请输入体重");
            return;
        }

        // Not validated; an empty label, for example after choosing the unknown entry, is sent as
        // an empty string.
        editInfo.ownerBloodType = tv_bracelet_blood_type.getText().toString();

        String fallingAlarm = sb_fall_warning.isChecked() ? "Y" : "N";
        editInfo.fallingAlarm = fallingAlarm;
        editInfo.phone = et_bracelet_phone.getText().toString();
        if (TextUtils.isEmpty(editInfo.phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }

        // RegexUtils.isMobileSimple applies the library's simple mobile-number pattern; a failure
        // uses a long toast instead of a short one.
        if (! RegexUtils.isMobileSimple(editInfo.phone)) {
            ToastUtils.showLong("请输入正确的手机号码");
            return;
        }

        // Values reach these pairs only through fillForm or the value dialogs, and each value must
        // be above zero.
        if (editInfo.bpCorrectionHigh <= 0 || editInfo.bpCorrectionLow <= 0) {
            ToastUtils.showShort("请输入标准血压值");
            return;
        }

        if (editInfo.bpThresholdHigh <= 0 || editInfo.bpThresholdLow <= 0) {
            ToastUtils.showShort("请输入血压阀值");
            return;
        }

        if (editInfo.hrmThresholdHigh <= 0 || editInfo.hrmThresholdLow <= 0) {
            ToastUtils.showShort("请输入心率阀值");
            return;
        }

        // Only reached when every check has passed; the presenter receives the shared editInfo
        // instance.
        presenter.setBraceletInfo(editInfo);
    }

    /**
     * Success path: shows a toast, reports RESULT_OK to the launching screen and closes it.
     */
    public void onBraceletInfoSet() {
        ToastUtils.showShort("修改成功！");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Empty input leaves the stored value unchanged, so a blank box keeps the previous number,
     * while non-numeric text throws NumberFormatException to the caller. The label is rebuilt from
     * editInfo, not from the raw strings.
     */
    public void updateBpThreshold(String high, String low) {
        if (! TextUtils.isEmpty(high)) {
            editInfo.bpThresholdHigh = Integer.parseInt(high);
        }
        if (! TextUtils.isEmpty(low)) {
            editInfo.bpThresholdLow = Integer.parseInt(low);
        }
        String text = editInfo.bpThresholdHigh + "(高压)/" + editInfo.bpThresholdLow + "(低压)";
        tv_bracelet_bp_boundary.setText(text);
        tv_bracelet_bp_boundary.requestFocus();
    }

    /**
     * Same rules as updateBpThreshold, applied to the standard blood-pressure pair and its label.
     */
    public void updateBpCorrection(String high, String low) {
        if (! TextUtils.isEmpty(high)) {
            editInfo.bpCorrectionHigh = Integer.parseInt(high);
        }
        if (! TextUtils.isEmpty(low)) {
            editInfo.bpCorrectionLow = Integer.parseInt(low);
        }
        String text = editInfo.bpCorrectionHigh + "(高压)/" + editInfo.bpCorrectionLow + "(低压)";
        tv_bracelet_bp_normal.setText(text);
        tv_bracelet_bp_normal.requestFocus();
    }

    /**
     * Same rules as updateBpThreshold, applied to the heart-rate pair; for example 150 and 50 give
     * "150(高频)/50(低频)".
     */
    public void updateHrmThreshold(String high, String low) {
        if (! TextUtils.isEmpty(high)) {
            editInfo.hrmThresholdHigh = Integer.parseInt(high);
        }
        if (! TextUtils.isEmpty(low)) {
            editInfo.hrmThresholdLow = Integer.parseInt(low);
        }
        String text = editInfo.hrmThresholdHigh + "(高频)/" + editInfo.hrmThresholdLow + "(低频)";
        tv_bracelet_hr_boundary.setText(text);
        tv_bracelet_hr_boundary.requestFocus();
    }

    public final void showBloodTypeDialog() {
        // Index 4 is the unknown entry; passing -1 as the checked item means no entry starts
        // selected.
        final String[] types = {"A", "B", "AB", "O", "未知"};
        new AlertDialog.Builder(this)
                .setTitle("请选择血型")
                .setSingleChoiceItems(types, - 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing the unknown entry clears the label instead of storing its text.
                        if (which < 4) {
                            tv_bracelet_blood_type.setText(types[which]);
                        } else {
                            tv_bracelet_blood_type.setText("");
                        }
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public int getContentLayoutId() {
        // This layout must contain every id that the binding looks up, or binding fails.
        return R.layout.activity_bracelet_set_info;
    }
}
