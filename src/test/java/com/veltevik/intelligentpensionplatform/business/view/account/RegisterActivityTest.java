/*
 * Tests registration against the BackendRule backend. fill builds a fresh controller and activity,
 * keeps the controller in a field for later lifecycle calls, and types all five fields. codeSentTo
 * requests an SMS code and waits for both the stored code and the running countdown. A successful
 * submit is verified by logging in through ApiRepository with the new credentials. The refusal
 * table relies on every field check firing before any SMS request, shown by the absence of a
 * stored code.
 */
package com.veltevik.intelligentpensionplatform.business.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.network.entity.AccountEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.ApiRepository;
import server.BackendRule;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Replaced on every fill, so it always refers to the activity most recently built.
     */
    public ActivityController<RegisterActivity> controller;

    public RegisterActivity fill(String userName, String password, String idCard, String phone, String code) {
        controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity activity = controller.get();
        activity.etUsername.setText(userName);
        activity.etPassword.setText(password);
        activity.et_id_card.setText(idCard);
        activity.et_phone.setText(phone);
        activity.et_msg_code.setText(code);
        return activity;
    }

    public String codeSentTo(RegisterActivity activity, String phone) {
        BackendRule.click(activity.btn_msg_code);
        BackendRule.await(() -> backend.store().verificationCode(phone) != null);
        // Waiting for the countdown text as well ensures the button is already in its disabled
        // countdown state when the caller inspects it.
        BackendRule.await(() -> activity.btn_msg_code.getText().toString().endsWith("秒后可重新发送"));
        return backend.store().verificationCode(phone);
    }

    @Test
    public void theNewAccountCanLogIn() {
        RegisterActivity activity = fill("wangfang", "abc123", "110101195001011234", "13700001111", "");
        activity.et_msg_code.setText(codeSentTo(activity, "13700001111"));
        // The button stays unclickable while the countdown runs, which blocks a second request.
        assertFalse(activity.btn_msg_code.isClickable());

        BackendRule.click(activity.findViewById(R.id.submit));
        BackendRule.await(activity::isFinishing);
        // The activity is torn down before the clock is advanced, so countdown ticks still pending
        // run against a destroyed screen.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the countdown no longer ticks on the unbound button

        // A fresh login with the new credentials, with the phone returned in its data, shows that
        // the registration stored the account.
        AccountEntity login = BackendRule.<AccountEntity>call(o -> new ApiRepository().custodyLogin("wangfang", "abc123", o));
        assertEquals(1, login.code);
        assertEquals("13700001111", login.data.phone);
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        RegisterActivity activity = fill("wangfang", "abc123", "110101195001011234", "13700001111", "");
        String code = codeSentTo(activity, "13700001111");
        // Picks a code that is sure to differ from the one sent: if the sent code is 000000,
        // 111111 is used.
        activity.et_msg_code.setText(code.equals("000000") ? "111111" : "000000");
        BackendRule.click(activity.findViewById(R.id.submit));
        BackendRule.await(() -> "验证码错误".equals(BackendRule.lastToast()));
        assertFalse(activity.isFinishing());
        // A refused code must not create the account.
        assertNull(backend.store().account("wangfang"));
    }

    @Test
    public void theChecksRunInTheFormsOrder() {
        // Columns are user name, password, ID card, phone, SMS code and expected toast; the code
        // "1" lets earlier rows fail only on their empty field, and "1370000" has seven digits, so
        // it fails the format check.
        String[][] forms = {
                {"", "abc123", "110101195001011234", "13700001111", "1", "请输入用户名"},
                {"wangfang", "", "110101195001011234", "13700001111", "1", "请输入密码"},
                {"wangfang", "abc123", "", "13700001111", "1", "请输入身份证号"},
                {"wangfang", "abc123", "110101195001011234", "", "1", "请输入手机号码"},
                {"wangfang", "abc123", "110101195001011234", "1370000", "1", "请输入正确的手机号码"},
                {"wangfang", "abc123", "110101195001011234", "13700001111", "", "请输入短信验证码"},
        };
        for (String[] form : forms) {
            RegisterActivity activity = fill(form[0], form[1], form[2], form[3], form[4]);
            BackendRule.click(activity.findViewById(R.id.submit));
            assertEquals(form[5], BackendRule.lastToast());
            assertFalse(activity.isFinishing());
        }
        // No code was ever stored for the phone, so every row stopped before sending.
        assertNull(backend.store().verificationCode("13700001111"));
    }
}
