/*
 * Exercises the password-reset screen under Robolectric against the test backend that BackendRule
 * supplies. fill builds a fresh activity and types the three text fields. Each test then clicks
 * through BackendRule and checks the last toast, whether the screen finishes, or a login made
 * directly through ApiRepository. The happy path has to request an SMS code and wait for the
 * backend store to hold it before submitting. The refusal table relies on every check firing
 * before any request, which the unchanged seeded password then proves.
 */
package com.veltevik.intelligentpensionplatform.business.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.network.entity.AccountEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiRepository;
import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The SMS code field is left empty here, so a caller that needs a code must set it after
     * requesting one.
     */
    public ForgetPwdActivity fill(String password, String confirm, String phone) {
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        activity.etPassword.setText(password);
        activity.etConfirmPassword.setText(confirm);
        activity.et_phone.setText(phone);
        return activity;
    }

    public int login(String name, String password) {
        // Only the response code is returned; the tests treat 1 as an accepted login and -1 as a
        // refused one.
        return BackendRule.<AccountEntity>call(o -> new ApiRepository().custodyLogin(name, password, o)).code;
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneDoesNot() {
        ForgetPwdActivity activity = fill("newpass1", "newpass1", "13800138000");
        BackendRule.click(activity.btn_msg_code);
        // The code is produced asynchronously by the backend, so reading it before this wait could
        // return null.
        BackendRule.await(() -> backend.store().verificationCode("13800138000") != null);
        activity.et_msg_code.setText(backend.store().verificationCode("13800138000"));

        BackendRule.click(activity.findViewById(R.id.btn_submit));
        // Finishing marks the end of the reset request, so the logins below see the new password
        // in the store.
        BackendRule.await(activity::isFinishing);

        assertEquals(1, login("zhangwei", "newpass1"));
        assertEquals(-1, login("zhangwei", "123456"));
    }

    @Test
    public void theChecksRefuseBeforeSending() {
        // Each row holds password, confirmation, phone and the expected toast, ordered so that
        // each row fails only at the next check; "2380013800" has ten digits starting with 2 and
        // so fails the format check, and the last row passes everything except the SMS code that
        // fill never sets.
        String[][] forms = {
                {"", "", "13800138000", "请输入新密码"},
                {"newpass1", "", "13800138000", "请确认密码"},
                {"newpass1", "newpass2", "13800138000", "两次输入的密码不一致"},
                {"newpass1", "newpass1", "", "请输入手机号码"},
                {"newpass1", "newpass1", "2380013800", "请输入正确的手机号码"},
                {"newpass1", "newpass1", "13800138000", "请输入短信验证码"},
        };
        for (String[] form : forms) {
            ForgetPwdActivity activity = fill(form[0], form[1], form[2]);
            BackendRule.click(activity.findViewById(R.id.btn_submit));
            assertEquals(form[3], BackendRule.lastToast());
            assertFalse(activity.isFinishing());
        }
        // The seeded password still logging in shows that no row reached the backend.
        assertEquals(1, login("zhangwei", "123456"));
    }

    @Test
    public void theEyeShowsAndHidesThePassword() {
        // The other fields are empty, so the eye toggle works regardless of the form's validity.
        ForgetPwdActivity activity = fill("secret", "", "");
        BackendRule.click(activity.findViewById(R.id.tv_show_password));
        assertEquals(activity.getString(R.string.hide_password), ((android.widget.TextView) activity.findViewById(R.id.tv_show_password)).getText().toString());
        // HideReturnsTransformationMethod renders the text in clear, so the password is now
        // visible.
        assertEquals(android.text.method.HideReturnsTransformationMethod.getInstance(), activity.etPassword.getTransformationMethod());
    }
}
