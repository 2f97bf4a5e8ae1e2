/*
 * Collects the old, new and confirmation passwords and validates them locally in a fixed order. It
 * then hands the change to MineChangePwdPresenter, together with the login account read from
 * ConfigStore. onPasswordChanged is the success callback: it shows a toast and calls
 * LogoutHelper.logoutAndRelaunch.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.AccountBean;

import app.core.ConfigStore;
import app.core.LogoutHelper;
import app.mine.guardian.MineChangePwdPresenter;

public class MineChangePwdActivity extends TitleActivity<MineChangePwdPresenter> {

    @BindView(R.id.et_old_pwd)
    public EditText etOldPwd;//旧密码
    @BindView(R.id.et_new_pwd)
    public EditText etNewPwd;//新密码
    @BindView(R.id.et_confirm_pwd)
    public EditText etConfirmPwd;//重新输入密码


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mine_change_pwd;
    }

    @Override
    public MineChangePwdPresenter createPresenter() {
        return new MineChangePwdPresenter();
    }

    @Override
    public void initData() {
        setTitleText("修改密码");

    }


    @OnClick({R.id.btn_confirm})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_confirm:
                submitPassword();//提交密码
                break;
        }
    }


    public final void submitPassword() {
        // Inputs are trimmed, so a field holding only spaces counts as empty, and surrounding
        // spaces never reach the presenter.
        String oldPwd = etOldPwd.getText().toString().trim();
        // Each failed check focuses the field at fault and returns, so only the first problem is
        // reported.
        if (TextUtils.isEmpty(oldPwd)) {
            etOldPwd.requestFocus();
            ToastUtils.showLong("请输入原密码");
            return;
        }

        String newPwd = etNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)) {
            etNewPwd.requestFocus();
            ToastUtils.showLong("请输入新密码");
            return;
        }

        // The length is measured after trimming: "12345" is rejected, while "123456" passes.
        if (newPwd.length()<6){
            etNewPwd.requestFocus();
            ToastUtils.showLong("密码必须是6位以及以上");
            return;
        }

        String surePwd = etConfirmPwd.getText().toString().trim();
        if (TextUtils.isEmpty(surePwd)) {
            etConfirmPwd.requestFocus();
            ToastUtils.showLong("与新密码保持一致");
            return;
        }


        // The comparison is exact and case-sensitive on the trimmed strings, so "abc123" and
        // "ABC123" do not match.
        if (!newPwd.equals(surePwd)) {
            etConfirmPwd.requestFocus();
            ToastUtils.showLong("两次输入的密码不一致");
            return;
        }

        // The stored account supplies loginAccount. Without it nothing is submitted, and the
        // screen closes.
        AccountBean accountBean = ConfigStore.getObject("OBJECT_KEY_AccountBean", AccountBean.class);
        if (accountBean != null) {
            presenter.updatePassword(accountBean.loginAccount, oldPwd, newPwd);
        } else {
            ToastUtils.showShort("请重新登录！");
            this.finish();
        }
    }

    public void onPasswordChanged() {
        ToastUtils.showLong("修改密码成功");//修改密码成功
        // The toast is shown before the logout helper runs.
        LogoutHelper.logoutAndRelaunch();
    }


}
