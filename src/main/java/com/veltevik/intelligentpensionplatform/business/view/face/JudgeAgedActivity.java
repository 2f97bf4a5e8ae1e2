/*
 * Verifies an elderly person's ID number, then captures a face photo and uploads it for
 * certification. The mode from the EXTRA_KEY_ID extra decides what happens next. Mode 1 uses plain
 * detection through FaceCaptureActivity and the faceApply upload; any other positive mode uses
 * liveness capture through FaceLiveActivity and approveCertificate. verifyIdCard sends the number
 * to the presenter. showRecaptureDialog and applyOldInfo take an AgedJudgeBean, and applyOldInfo
 * records the person before starting capture. The image comes back through onActivityResult, which
 * opens showUploadDialog for preview and upload.
 */
package com.veltevik.intelligentpensionplatform.business.view.face;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.AgedJudgeBean;

import app.face.JudgeAgedPresenter;
import app.face.config.FaceSdkConfig;
import app.core.BitmapCodec;

/**
 * 认证验证模块:人脸采集，活体采集，以及身份证验证
 */
public class JudgeAgedActivity extends TitleActivity<JudgeAgedPresenter>{

    @BindView(R.id.et_aged_idcard)
    public EditText et_aged_idcard;

    // 当前操作位老人的id
    public int oldId;
    // 当前操作老人的姓名
    public String oldName;
    // 当前操作老人的身份证号
    public String idCard;
    // 当前采集模式
    public int captureMode;
    // 当前采集获取的图片，base64编码
    public String capturedImage;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_judge_aged;
    }

    @Override
    public void initData() {
        // A missing extra reads as 0, which is rejected just below.
        captureMode = getIntent().getIntExtra("EXTRA_KEY_ID",0);
        // 采集模式无效，退出该界面
        if(captureMode<=0) {
            finish();
            return;
        }
        // 设置标题
        setTitleText("老人身份证验证");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is the capture mode passed in startFaceCapture, so only modes 1 and 2
        // are handled here. data carries the base64 image under EXTRA_KEY_CONTENT.
        if(resultCode==RESULT_OK&&(requestCode==1||requestCode==2)){
            capturedImage = data.getStringExtra("EXTRA_KEY_CONTENT");
            showUploadDialog();
        }
    }

    @OnClick({R.id.btn_verify})
    public void onClickView(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_verify) {// 验证身份证
            verifyIdCard();
        }
    }

    @Override
    public JudgeAgedPresenter createPresenter() {
        return new JudgeAgedPresenter();
    }

    // 验证老人身份证
    public void verifyIdCard(){
        idCard = et_aged_idcard.getText().toString();
        // Only the length is checked: a 17-character entry shows a toast and returns without
        // calling the presenter, while any 18 characters pass.
        if(TextUtils.isEmpty(idCard)||idCard.length()!=18){
            ToastUtils.showShort("请输入正确的身份证号码");
            return;
        }
        // The mode is sent as text; for example, mode 2 becomes "2".
        presenter.judgeAged(idCard, captureMode+"");
    }

    // 确定当前操作的老人，以及取消本次操作
    public void showRecaptureDialog(AgedJudgeBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("当前月份已认证，是否再次认证?");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                applyOldInfo(bean);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }

    //记录老人信息，开始执行采集逻辑
    public void applyOldInfo(AgedJudgeBean bean) {
        // These must be set before any upload, because showUploadDialog sends oldId and, in mode
        // 1, oldName.
        this.oldId = bean.oldId;
        this.oldName = bean.Oldname;
        startFaceCapture();

    }

    public final void showUploadDialog(){
        ImageView iv = new ImageView(this);
        // The captured base64 string is decoded into a preview bitmap.
        iv.setImageBitmap(BitmapCodec.decodeBase64ToBitmap(capturedImage));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("已采集到照片，请上传照片进行认证")
                .setView(iv)
                .setNeutralButton("重新采集", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retaking relaunches capture in the same mode, and the new result reopens
                        // this dialog.
                        startFaceCapture();
                    }
                }).setPositiveButton("上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (captureMode==1) {// 如果是人脸采集，调用face上传接口
                    presenter.faceApply(idCard, oldName, oldId + "", capturedImage);
                } else {// 否则调用live采集
                    presenter.approveCertificate(idCard, oldId + "", capturedImage);
                }
            }
        }).setNegativeButton("取消",null);
        builder.show();
    }

    //开启人脸活体识别
    public void startFaceCapture() {
        // The SDK is initialised before each launch, then configured for detection or liveness to
        // match the screen being started.
        FaceSdkConfig.initSdk(this);
        Intent intent = new Intent();
        if (captureMode==1) {
            FaceSdkConfig.applyDetectionConfig();
            intent.setClass(this, FaceCaptureActivity.class);
        } else {
            FaceSdkConfig.applyLivenessConfig();
            intent.setClass(this, FaceLiveActivity.class);
        }
        startActivityForResult(intent,captureMode);
    }
}
