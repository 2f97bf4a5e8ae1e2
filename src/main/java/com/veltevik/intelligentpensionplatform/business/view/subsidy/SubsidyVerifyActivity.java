/*
 * Runs a phone verification step before SubsidyCheckAgedActivity. The user enters a phone number,
 * the presenter is asked to send a code, and the user types the code back to continue. The
 * expected code lives in verifyCode, which only setVerifyCode changes, and a one-minute
 * MsgCodeTimer locks the send button while it counts down. checkVerifyCode compares the typed text
 * with verifyCode after a one-second delay shown under a dialog.
 */
package com.veltevik.intelligentpensionplatform.business.view.subsidy;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;

import app.subsidy.presenter.SubsidyVerifyPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SubsidyVerifyActivity extends TitleActivity<SubsidyVerifyPresenter> {

    @BindView(R.id.btn_msg_code)
    public Button btn_msg_code;
    @BindView(R.id.et_msg_code)
    public EditText et_msg_code;
    @BindView(R.id.et_phone)
    public EditText et_phone;

    public MsgCodeTimer codeTimer;
    public String verifyCode;

    @Override
    public void initData() {
        setTitleText("老人入库申请");
        // 60 000 ms in total with a 1 000 ms tick, so the button shows the whole seconds left once
        // per second.
        codeTimer = new MsgCodeTimer(60 * 1000, 1000);
    }

    @OnClick({R.id.btn_msg_code, R.id.btn_check_aged})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_msg_code:
                sendVerifyCode();
                break;
            case R.id.btn_check_aged:
                checkVerifyCode();
                break;
        }
    }

    @Override
    public SubsidyVerifyPresenter createPresenter() {
        return new SubsidyVerifyPresenter();
    }

    /**
     * Stores the code to compare against; until this is called, verifyCode is null and
     * checkVerifyCode only asks the user to request a code.
     */
    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public final void sendVerifyCode() {
        String phone = et_phone.getText().toString().trim();//手机号码
        // Validation stops at the first failure, so an empty or malformed number neither reaches
        // the presenter nor starts the countdown.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showLong("请输入正确的手机号码");
            return;
        }
        presenter.requestVerification(phone);
        // The send button is locked from the timer's ticks, so the countdown starts right after
        // the request is handed to the presenter.
        codeTimer.start();
    }

    @SuppressLint("CheckResult")
    public final void checkVerifyCode() {
        showDialog();
        // wait one second on the main thread, then compare the entered code
        Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        dismissDialog();
                        String phoneVerifyCode = et_msg_code.getText().toString();
                        // An empty or null expected code is checked first, so equals is never
                        // called on null.
                        if(TextUtils.isEmpty(verifyCode)){
                            ToastUtils.showLong("请先获取验证码！");
                        }else if (verifyCode.equals(phoneVerifyCode)) {
                            ActivityUtils.startActivity(SubsidyCheckAgedActivity.class);
                            // The countdown is cancelled before leaving, so its callbacks stop
                            // touching this screen.
                            codeTimer.cancel();
                            finish();
                        }else {
                            ToastUtils.showLong("验证码不正确！");
                        }
                    }
                });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_subsidy_verify;
    }

    /**
     * 验证码倒计时计时器
     */
    public class MsgCodeTimer extends CountDownTimer {

        public MsgCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // btn_msg_code is null once the view binding is cleared, and the timer can still fire
            // after that.
            if (null != btn_msg_code) {
                btn_msg_code.setText("重新获取验证码");
                btn_msg_code.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Once the button is gone there is nothing left to update, so the timer stops itself.
            if (null == btn_msg_code) {
                cancel();
                return;
            }
            btn_msg_code.setClickable(false);
            // Integer division truncates: with 45 500 ms left, 45 500 / 1000 gives 45.
            btn_msg_code.setText("(" + millisUntilFinished / 1000 + ")" + " 秒后可重新发送");
        }

    }
}
