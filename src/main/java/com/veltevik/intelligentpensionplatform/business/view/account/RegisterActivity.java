/*
 * Registration screen that collects user name, password, ID number, phone and SMS code.
 * submitRegister checks the fields in screen order and stops at the first failure with a toast. If
 * every field passes, it packs the values into a RegisterBean and hands it to the presenter.
 * sendSmsCode runs the same phone checks and asks the presenter to send a code. startCountDown and
 * finishOk are not called in this class; the countdown locks the code button for sixty seconds,
 * showing the seconds left.
 */
package com.veltevik.intelligentpensionplatform.business.view.account;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.BaseActivity;
import com.veltevik.intelligentpensionplatform.bean.RegisterBean;

import app.account.RegisterPresenter;

public class RegisterActivity extends BaseActivity<RegisterPresenter> {
  @BindView(R.id.etUsername)
  public EditText etUsername;
  @BindView(R.id.etPassword)
  public EditText etPassword;
  @BindView(R.id.et_id_card)
  public EditText et_id_card;
  @BindView(R.id.et_phone)
  public EditText et_phone;
  @BindView(R.id.et_msg_code)
  public EditText et_msg_code;
  @BindView(R.id.btn_msg_code)
  public Button btn_msg_code;

  /**
   * Created in initView and idle until startCountDown is called; onDestroy cancels it.
   */
  public SmsCountDownTimer countDownTimer;

  @Override
  public void initView() {
    // 60000 ms in total with 1000 ms ticks, so the label counts down about once a second until
    // onFinish re-enables the button.
    countDownTimer = new SmsCountDownTimer(60000, 1000);
  }

  @Override
  public RegisterPresenter createPresenter() {
    return new RegisterPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_register;
  }

  @OnClick({R.id.back_img, R.id.btn_msg_code, R.id.submit})
  public void onClick(View view) {
    // Three views share this handler, so it dispatches by id; an id not listed matches no case and
    // nothing happens.
    switch (view.getId()) {
      case R.id.btn_msg_code:
        sendSmsCode();
        break;
      case R.id.submit:
        submitRegister();
        break;
      case R.id.back_img:
        finish();
        break;
    }
  }

  /**
   * Only one toast shows per tap, and presenter.register is reached only when all five fields are
   * non-empty after trimming and the phone passes the mobile format check.
   */
  public final void submitRegister() {
    // Trimming makes input of only spaces count as empty: "  " becomes "", so isEmpty is true and
    // the user name gets focus and a toast.
    String userName = etUsername.getText().toString().trim();
    if (TextUtils.isEmpty(userName)) {
      etUsername.requestFocus();
      ToastUtils.showLong("请输入用户名");
      return;
    }
    String password = etPassword.getText().toString().trim();
    if (TextUtils.isEmpty(password)) {
      etPassword.requestFocus();
      ToastUtils.showLong("请输入密码");
      return;
    }
    String idCard = et_id_card.getText().toString().trim();
    if (TextUtils.isEmpty(idCard)) {
      et_id_card.requestFocus();
      ToastUtils.showLong("请输入身份证号");
      return;
    }
    String phone = et_phone.getText().toString().trim();
    if (TextUtils.isEmpty(phone)) {
      ToastUtils.showLong("请输入手机号码");
      return;
    }
    // A non-empty value that fails the RegexUtils format check gets its own prompt, separate from
    // the empty case.
    if (!RegexUtils.isMobileSimple(phone)) {
      ToastUtils.showLong("请输入正确的手机号码");
      return;
    }
    String smsCode = et_msg_code.getText().toString().trim();
    if (TextUtils.isEmpty(smsCode)) {
      et_msg_code.requestFocus();
      ToastUtils.showLong("请输入短信验证码");
      return;
    }
    // The bean's fields are filled from the trimmed values, so surrounding spaces never reach the
    // presenter.
    RegisterBean registerBean = new RegisterBean();
    registerBean.loginName = userName;
    registerBean.password = password;
    registerBean.idCard = idCard;
    registerBean.phone = phone;
    registerBean.code = smsCode;
    presenter.register(registerBean);
  }

  public void finishOk() {
    // Reports RESULT_OK to whatever started this screen for a result, then closes it.
    setResult(RESULT_OK);
    finish();
  }

  /**
   * A code is requested only for a phone that would also pass at submit time; this method does not
   * start the countdown itself.
   */
  public final void sendSmsCode() {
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

  /**
   * An inner, non-static class so its callbacks can reach the enclosing activity's btn_msg_code.
   */
  public class SmsCountDownTimer extends CountDownTimer {

    public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long l) {
      btn_msg_code.setClickable(false);
      btn_msg_code.setText("(" + l / 1000 + ") 秒后可重新发送");
    }

    @Override
    public void onFinish() {
      // Runs once the full span has elapsed and restores the button's text and clickability;
      // cancel does not trigger this callback.
      btn_msg_code.setText("重新获取验证码");
      btn_msg_code.setClickable(true);
    }
  }

  /**
   * Stops the countdown with the screen, so it never ticks on the unbound button.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    countDownTimer.cancel();
  }

  public void startCountDown() {
    // Calling start on the CountDownTimer again restarts the full sixty-second span.
    countDownTimer.start();
  }
}
