/*
 * Lets the user type or scan a device serial and binds it to the device id passed in the launching
 * intent. initData reads the id and closes the screen when it is missing or not positive. The scan
 * row opens CaptureActivity with request code 1001, and onActivityResult copies the returned
 * "codedContent" text into the input field. The bind button sends the field text and the id to the
 * presenter, and onBindSuccess returns RESULT_OK to the caller and closes.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dave.zxinglibrary.android.CaptureActivity;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;

import app.bracelet.BindBraceletPresenter;

/**
 * 绑定设备
 */
public class BindBraceletActivity extends TitleActivity<BindBraceletPresenter> {

    @BindView(R.id.et_bracelet_username)
    public EditText et_bracelet_username;

    /**
     * Read from the "EXTRA_KEY_ID" extra, where 0 is the default when the extra is absent; any
     * value at or below 0 ends the activity in initData.
     */
    public int deviceId;

    @Override
    public int getContentLayoutId() {
        return R.layout.ac_bind_bracelet;
    }

    @Override
    public BindBraceletPresenter createPresenter() {
        return new BindBraceletPresenter();
    }

    @Override
    public void initData() {
        deviceId = getIntent().getIntExtra("EXTRA_KEY_ID", 0);
        if (deviceId <= 0) {
            finish();
            return;
        }
        setTitleText("绑定设备");
        setDividerVisible(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled scan does not return RESULT_OK, and another request
        // code would come from a different launch. An empty scan result leaves the current text
        // untouched.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            String str = data.getStringExtra("codedContent");
            if (!TextUtils.isEmpty(str)) {
                et_bracelet_username.setText(str);
            }
        }
    }

    @OnClick({R.id.btn_bind, R.id.ll_scan})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                bindDevice();
                break;
            case R.id.ll_scan:
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, 1001);
                break;
            default:
                break;
        }
    }

    /**
     * Empty input shows a toast and sends nothing; otherwise the id is turned into text, for
     * example 42 becomes "42", before it reaches the presenter.
     */
    public final void bindDevice() {
        String braceletNum = et_bracelet_username.getText().toString();
        if (TextUtils.isEmpty(braceletNum)) {
            ToastUtils.showShort("请输入或扫描设备串号");
        } else {
            presenter.bindBracelet(braceletNum, deviceId + "");
        }
    }

    /**
     * Shows a toast, then hands RESULT_OK back to the screen that started this one and closes.
     */
    public void onBindSuccess() {
        ToastUtils.showShort("绑定成功");
        setResult(RESULT_OK);
        finish();
    }
}
