/*
 * Lets a user enter or scan an 18-character ID card number and sends it to the presenter, which
 * runs one of two queries depending on the mode passed in the launching intent. A scan opens the
 * camera for request code 666. onActivityResult turns the returned picture into OCR parameters,
 * and recognizeIdCard fills the field and submits the number. The presenter's answers come back
 * through the dialog methods and startSubmitActivity. The OCR result kept in idCardResult is the
 * middle fallback there when the presenter passes no data. Native OCR is set up in initData and
 * freed in onDestroy, so the two must stay paired.
 */
package com.veltevik.intelligentpensionplatform.business.view.insurance;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.veltevik.intelligentpensionplatform.bean.InsuranceInfoBean;
import com.veltevik.intelligentpensionplatform.business.view.subsidy.SubsidyMsgDialog;
import com.veltevik.intelligentpensionplatform.business.view.subsidy.SubsidyReasonDialog;

import app.insurance.InsuranceCheckPresenter;
import app.core.IdCardOcrHelper;

/**
 * 社保查询（老人）
 */
public class InsuranceCheckAgedActivity  extends TitleActivity<InsuranceCheckPresenter> {

    @BindView(R.id.et_id_card)
    public EditText et_id_card;

    /**
     * 模式，由 EXTRA_KEY_ID 传入，默认 1
     */
    public int mode = 1;

    /**
     * 身份证ocr识别结果
     */
    public IDCardResult idCardResult;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_insurance_check_aged;
    }

    /**
     * 显示社保审核信息提示dialog
     */
    public void showReviewReasonDialog(String reason) {
        // On confirm the field text is read as it is at that moment, untrimmed, not the value that
        // was searched.
        SubsidyReasonDialog reasonDialog = new SubsidyReasonDialog(reason, this, "\u5ba1\u6838\u672a\u901a\u8fc7\u539f\u56e0", "\u91cd\u65b0\u5e74\u5ba1", new SubsidyReasonDialog.ReasonConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.reexamineInsurance(et_id_card.getText().toString());
            }
        });
        reasonDialog.show();
    }

    /**
     * 显示社保申请信息提示dialog
     */
    public void showReapplyReasonDialog(String reason) {
        SubsidyReasonDialog reasonDialog = new SubsidyReasonDialog(reason, this, "\u5ba1\u6838\u672a\u901a\u8fc7\u539f\u56e0", "\u91cd\u65b0\u7533\u8bf7", new SubsidyReasonDialog.ReasonConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.reapplyInsurance(et_id_card.getText().toString());
            }
        });
        reasonDialog.show();
    }

    /**
     * Confirming closes the whole activity, not just the dialog.
     */
    public void showMsgDialog(String content) {
        SubsidyMsgDialog msgDialog = new SubsidyMsgDialog(content, this, new SubsidyMsgDialog.MsgConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
        msgDialog.show();
    }

    @Override
    public void initData() {
        // Mode 1 runs the insurance query and mode 2 runs the examine query in submitIdCard; any
        // other value makes a search do nothing.
        mode = getIntent().getIntExtra("EXTRA_KEY_ID", 1);
        setTitleText("\u8001\u4eba\u8eab\u4efd\u9a8c\u8bc1");
        //初始化身份证识别，释放代码在onDestroy中
        IdCardOcrHelper.initOcrNative(this);
    }

    @OnClick({R.id.btn_search, R.id.btn_scan})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_search:
                String id = et_id_card.getText().toString().trim();
                // The only check is length: 18 characters of any kind pass, and an empty field
                // also fails here.
                if (TextUtils.isEmpty(id)|| id.length() != 18){
                    ToastUtils.showShort("\u8bf7\u8f93\u5165\u5b8c\u6574\u8eab\u4efd\u8bc1\u53f7\u6216\u8005\u626b\u63cf\u8eab\u4efd\u8bc1\uff01");
                    return;
                }
                submitIdCard(id);
                // Cleared after submitting so that startSubmitActivity falls back to the typed
                // number instead of an earlier scan's name and gender.
                idCardResult = null;
                break;
            case R.id.btn_scan://扫描身份证获取信息
                // The request code must match the 666 checked in onActivityResult, or the scan
                // result is ignored.
                IdCardOcrHelper.startCameraForIdCard(this, 666);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Paired with initOcrNative in initData; without this release the native OCR resources
        // would stay allocated.
        super.onDestroy();
        //释放内存资源
        IdCardOcrHelper.releaseNative();
    }

    @Override
    public InsuranceCheckPresenter createPresenter() {
        return new InsuranceCheckPresenter();
    }

    public void submitIdCard(String idCard){

        // Unknown modes fall through with no query and no message to the user.
        switch (mode) {
            case 1:
                presenter.queryInsuranceByIdCard(idCard);
                break;
            case 2:
                //审核用户
                presenter.queryExamineByIdCard(idCard);
                break;
        }
    }

    /**
     * Picks the data to pass on in priority order: the presenter's data, then the scanned card
     * (name, number and a sex flag from comparing the gender text to a fixed string), then just
     * the typed number. The mode is passed along as well.
     */
    public void startSubmitActivity(InsuranceInfoBean data) {
        //跳转到提交申请界面
        Intent intent = new Intent(this, InsuranceSubmitInfoActivity.class);
        intent.putExtra("EXTRA_KEY_ID", mode);
        if (data != null) {
            intent.putExtra("EXTRA_KEY_CONTENT", data);
        } else if(idCardResult != null){
            InsuranceInfoBean info = new InsuranceInfoBean();
            info.name = idCardResult.getName().toString();
            info.idCard = idCardResult.getIdNumber().toString();
            info.sex = "\u5973".equals(idCardResult.getGender().toString());
            intent.putExtra("EXTRA_KEY_CONTENT", info);
        }else {
            InsuranceInfoBean info = new InsuranceInfoBean();
            info.idCard = et_id_card.getText().toString().trim();
            intent.putExtra("EXTRA_KEY_CONTENT", info);
        }

        startActivity(intent);
        // Finishing after the start means Back from the submit screen skips this screen.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or a missing intent does nothing, so the field keeps its old text.
        if (resultCode == Activity.RESULT_OK && requestCode == 666 && data != null) {
            IDCardParams params = IdCardOcrHelper.buildIdCardParams(this, data);
            recognizeIdCard(params);
        }
    }

    /**
     * 开启身份证识别
     */
    public final void recognizeIdCard(IDCardParams params) {
        showDialog("\u6b63\u5728\u89e3\u6790\u8eab\u4efd\u8bc1...");
        // The progress dialog opened above is dismissed in both callbacks; any new early return in
        // them must also dismiss it.
        IdCardOcrHelper.recognizeIdCard(this, params, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                LogUtils.e("OCR", "\u8eab\u4efd\u8bc1\u89e3\u6790\u8fd4\u56de onResult");
                dismissDialog();
                if (result!= null){
                    ToastUtils.showShort("\u8eab\u4efd\u8bc1\u89e3\u6790\u6210\u529f");
                    idCardResult = result;
                    et_id_card.setText(result.getIdNumber().toString());
                    // A scanned number is submitted directly, bypassing the 18-character check
                    // that the search button applies.
                    submitIdCard(result.getIdNumber().toString());
                }
            }

            @Override
            public void onError(OCRError error) {
                LogUtils.e("OCR", "\u8eab\u4efd\u8bc1\u89e3\u6790\u51fa\u9519\u8fd4\u56de onError\uff1a" + error.getMessage());
                dismissDialog();
                ToastUtils.showShort("\u8eab\u4efd\u8bc1\u89e3\u6790\u51fa\u9519\uff1a" + error.getMessage());
            }
        });

    }
}
