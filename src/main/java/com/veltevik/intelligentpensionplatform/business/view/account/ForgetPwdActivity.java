/*
 * Resets a password by phone and SMS code. requestSmsCode checks the phone number and asks the
 * presenter to send a code, and startCountdown runs a 60-second timer that locks the code button
 * and shows the seconds left. submitReset checks the new password, its confirmation, the phone and
 * the code in that order, stopping with a toast at the first failure, and then passes them to the
 * presenter; onResetSuccess returns RESULT_OK and stops the timer. Two toggles switch each
 * password field between masked and plain text.
 */
package com.veltevik.intelligentpensionplatform.business.view.account;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dave.view.FontTextView;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.BaseActivity;

import app.account.ForgetPwdPresenter;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> {

    @BindView(R.id.et_username)
    public EditText etUsername;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_confirm_password)
    public EditText etConfirmPassword;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_msg_code)
    public EditText et_msg_code;
    @BindView(R.id.btn_msg_code)
    public Button btn_msg_code;

    /**
     * Created in initView for 60000 ms in 1000 ms ticks, so it must not be used before initView.
     */
    public CountdownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView() {
        countDownTimer = new CountdownTimer(60000, 1000);
    }

    @Override
    public ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @OnClick({R.id.btn_back, R.id.btn_msg_code, R.id.btn_submit, R.id.tv_show_password, R.id.tv_show_confirm_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                submitReset();
                break;
            case R.id.btn_msg_code:
                requestSmsCode();
                break;
            case R.id.tv_show_password:
                togglePasswordVisibility((FontTextView) view);
                break;
            case R.id.tv_show_confirm_password:
                toggleConfirmPasswordVisibility((FontTextView) view);
                break;
            default:
                break;
        }
    }

    /**
     * The label text holds the state: if it reads show_password the field is masked now, so it is
     * unmasked and the label changes to hide_password; any other label masks the field again. The
     * cursor is put back at the end after each switch.
     */
    public final void toggleConfirmPasswordVisibility(FontTextView tvShowPassword) {
        String hideText = tvShowPassword.getText().toString();
        String showPwd = getResources().getString(R.string.show_password);
        String hidePwd = getResources().getString(R.string.hide_password);
        if (hideText.equals(showPwd)) {
            etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            moveCursorToEnd(etConfirmPassword);
            tvShowPassword.setText(hidePwd);
        } else {
            etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            moveCursorToEnd(etConfirmPassword);
            tvShowPassword.setText(showPwd);
        }
    }

    /**
     * Same switch as the confirmation toggle, applied to the new-password field.
     */
    public final void togglePasswordVisibility(FontTextView tvShowPassword) {
        String hideText = tvShowPassword.getText().toString();
        String showPwd = getResources().getString(R.string.show_password);
        String hidePwd = getResources().getString(R.string.hide_password);
        if (hideText.equals(showPwd)) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            moveCursorToEnd(etPassword);
            tvShowPassword.setText(hidePwd);
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            moveCursorToEnd(etPassword);
            tvShowPassword.setText(showPwd);
        }
    }

    /**
     * Fields are checked top to bottom; the password and code checks move focus to the field at
     * fault, while the phone checks only show a toast.
     */
    public final void submitReset() {
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            etPassword.requestFocus();
            ToastUtils.showLong("请输入新密码");
            return;
        }
        String confirmPassword = etConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPassword)) {
            etConfirmPassword.requestFocus();
            ToastUtils.showLong("请确认密码");
            return;
        }
        // Both values are trimmed before comparing, so " abc" and "abc" count as equal.
        if (!password.equals(confirmPassword)) {
            etConfirmPassword.requestFocus();
            ToastUtils.showLong("两次输入的密码不一致");
            return;
        }
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showLong("请输入正确的手机号码");
            return;
        }
        String verificationCode = et_msg_code.getText().toString().trim();
        if (TextUtils.isEmpty(verificationCode)) {
            et_msg_code.requestFocus();
            ToastUtils.showLong("请输入短信验证码");
            return;
        }
        presenter.resetPassword(phone, password, phone, verificationCode);
    }

    /**
     * The timer is cancelled so no further ticks touch the button after this screen closes.
     */
    public void onResetSuccess() {
        setResult(RESULT_OK);
        countDownTimer.cancel();
        finish();
    }

    /**
     * Uses the same empty and format checks as submitReset; the countdown is not started here but
     * through startCountdown.
     */
    public final void requestSmsCode() {
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showLong("请输入正确的手机号码");
            return;
        }
        presenter.sendVerificationCode(phone);
    }

    public void startCountdown() {
        countDownTimer.start();
    }

    public final void moveCursorToEnd(EditText editText) {
        String content = editText.getText().toString();
        // Puts the cursor after the last character.
        editText.setSelection(content == null ? 0 : content.length());
    }

    /**
     * 自定义倒计时器
     */
    public class CountdownTimer extends CountDownTimer {
        /**
         * Both arguments are in milliseconds: total run time and tick interval.
         */
        public CountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The button field is nulled when the view binding is cleared, so the timer must not
            // touch it after that.
            if (btn_msg_code != null) {
                btn_msg_code.setText("重新获取验证码");
                btn_msg_code.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // After the binding is cleared the timer stops itself. Otherwise the seconds come from
            // integer division, so 42500 ms left shows "(42)".
            if (btn_msg_code == null) {
                cancel();
            } else {
                btn_msg_code.setClickable(false);
                btn_msg_code.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
            }
        }
    }
}
