/*
 * Checks an ID card number through the presenter. The number is either typed in or recognized by
 * OCR from a camera shot launched with request code 666. initData sets the title and initializes
 * the OCR helper, which onDestroy releases. A successful recognition stores the IDCardResult,
 * fills the text box and runs the check at once. jumpToSubmit opens SubsidySubmitInfoActivity with
 * a bean it is given or one built from the stored OCR result, and showMsgDialog shows a message
 * whose confirm closes this screen.
 */
package com.veltevik.intelligentpensionplatform.business.view.subsidy;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.SubsidyInfoBean;

import app.subsidy.presenter.SubsidyCheckAgedPresenter;
import app.core.IdCardOcrHelper;

public class SubsidyCheckAgedActivity extends TitleActivity<SubsidyCheckAgedPresenter> {

    @BindView(R.id.et_id_card)
    public EditText et_id_card;
    @BindView(R.id.btn_check)
    public Button btn_check;

    /**
     * Last OCR result, used by jumpToSubmit to prefill the form when no bean is given; the check
     * button clears it after a manual check.
     */
    public IDCardResult idCardResult;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_subsidy_check_aged;
    }

    @Override
    public void initData() {
        // An optional extra replaces the default title.
        String content = getIntent().getStringExtra("EXTRA_KEY_CONTENT");
        if (!TextUtils.isEmpty(content)) {
            setTitleText(content);
        } else {
            setTitleText("老人身份验证");
        }
        // 初始化 Ocr
        IdCardOcrHelper.initOcrNative(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，身份证识别
        if (resultCode == RESULT_OK && requestCode == 666 && data != null) {
            recognizeIdCard(IdCardOcrHelper.buildIdCardParams(this, data));
        }
    }

    @OnClick({R.id.btn_check, R.id.btn_card_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_card_scan:
                IdCardOcrHelper.startCameraForIdCard(this, 666);
                break;
            case R.id.btn_check:
                String idcardStr = et_id_card.getText().toString();
                // Only the length is checked: any 18-character entry passes, including one ending
                // in X, while 15-character numbers are refused.
                if (TextUtils.isEmpty(idcardStr) || idcardStr.length() != 18) {
                    ToastUtils.showShort("请输入完整身份证号或者扫描身份证！");
                    return;
                }
                presenter.checkSubsidy(idcardStr);
                idCardResult = null;
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放内存资源
        IdCardOcrHelper.releaseNative();
    }

    @Override
    public SubsidyCheckAgedPresenter createPresenter() {
        return new SubsidyCheckAgedPresenter();
    }

    public void jumpToSubmit(SubsidyInfoBean infoBean) {
        Intent intent = new Intent(this, SubsidySubmitInfoActivity.class);
        // A bean from the caller wins; otherwise the OCR result fills name, ID number, sex and
        // address; with neither, the next screen opens with no bean.
        if (infoBean != null) {
            intent.putExtra("intent_extra_info_bean", infoBean);
        } else if (idCardResult != null) {
            SubsidyInfoBean bean = new SubsidyInfoBean();
            bean.name = idCardResult.getName().toString();
            bean.idcard = idCardResult.getIdNumber().toString();
            // Only "男" maps to 1 (male on the form); any other gender text maps to 0.
            bean.sex = "男".equals(idCardResult.getGender().toString()) ? 1 : 0;
            bean.currentAddress = idCardResult.getAddress().toString();
            intent.putExtra("intent_extra_info_bean", bean);
        }
        startActivity(intent);
        // This screen closes once the next one starts, so going back does not return here.
        finish();
    }

    public final void recognizeIdCard(IDCardParams param) {
        // The progress dialog is dismissed in both the result and error callbacks.
        showDialog("正在解析身份证...");
        IdCardOcrHelper.recognizeIdCard(this, param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                LogUtils.e("OCR", "身份证解析返回 onResult");
                dismissDialog();
                // A null result only dismisses the dialog, with no toast and no check.
                if (result != null) {
                    ToastUtils.showShort("身份证解析成功");
                    idCardResult = result;
                    et_id_card.setText(result.getIdNumber().toString());
                    // The check runs right after recognition, so a scan needs no button press.
                    presenter.checkSubsidy(result.getIdNumber().toString());
                }
            }

            @Override
            public void onError(OCRError error) {
                LogUtils.e("OCR", "身份证解析出错返回 onError：" + error.getMessage());
                dismissDialog();
                ToastUtils.showShort("身份证解析出错：" + error.getMessage());
            }
        });
    }

    public void showMsgDialog(String msg) {
        // Confirming the message closes this screen; the dialog itself ignores taps outside it.
        SubsidyMsgDialog dialog = new SubsidyMsgDialog(msg, this, new SubsidyMsgDialog.MsgConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
        dialog.show();
    }
}
