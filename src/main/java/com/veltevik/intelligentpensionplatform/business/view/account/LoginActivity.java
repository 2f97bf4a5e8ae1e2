/*
 * Login screen: attemptLogin requires a non-empty trimmed username and password before passing
 * them to the presenter, and onLoginSuccess stores the login flag, token, ids and the account
 * object in ConfigStore, then finishes with RESULT_OK. MainActivity's checkLogin reads that flag
 * and its onActivityResult reads that result to open a protected tab. Other buttons open password
 * reset, registration or an agreement page.
 */
package com.veltevik.intelligentpensionplatform.business.view.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.BaseActivity;
import com.veltevik.intelligentpensionplatform.bean.AccountBean;
import com.veltevik.intelligentpensionplatform.business.view.mine.AgreementActivity;

import app.account.LoginPresenter;
import app.core.ConfigStore;

public class LoginActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.et_username)
    public EditText etUsername;
    @BindView(R.id.et_password)
    public EditText etPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.tv_back, R.id.tv_forget_pwd, R.id.btn_login, R.id.btn_register, R.id.tv_agreement, R.id.tv_privacy_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            // Finishing without setResult returns a cancelled result, which sends MainActivity
            // back to tab 0.
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.tv_forget_pwd:
                ActivityUtils.startActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_agreement:
                openAgreement(1);
                break;
            case R.id.tv_privacy_agreement:
                openAgreement(2);
                break;
            case R.id.btn_register:
                ActivityUtils.startActivity(RegisterActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Stops at the first empty field, focusing it and showing a toast; both values are trimmed
     * before the check and before sending.
     */
    public final void attemptLogin() {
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
        presenter.login(userName, password);
    }

    /**
     * The flag and credentials are written before finishing, so MainActivity's next checkLogin
     * already sees the user as logged in.
     */
    public void onLoginSuccess(AccountBean accountBean) {
        ConfigStore.putBoolean("isLogin", Boolean.TRUE);
        ConfigStore.putString("TOKEN", accountBean.token);
        ConfigStore.putInt("USER_ID", accountBean.userId);
        ConfigStore.putInt("ACCOUNT_ID", accountBean.accountId);
        ConfigStore.putObject("OBJECT_KEY_AccountBean", accountBean);
        // RESULT_OK is what lets MainActivity open the tab that was waiting for login.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Uses the same EXTRA_KEY_ID values as MainActivity: 1 for the user agreement, 2 for the
     * privacy policy.
     */
    public final void openAgreement(int agreementId) {
        Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra("EXTRA_KEY_ID", agreementId);
        startActivity(intent);
    }
}
