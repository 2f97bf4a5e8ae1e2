/*
 * Robolectric tests of SubsidyVerifyActivity's SMS-code check, run against the fresh local backend
 * that BackendRule starts for each test. start builds the activity and fills in the phone field.
 * codeSentTo asks for a code and waits until the activity holds it. check types a code and presses
 * the check button, so each test is a sequence of these calls followed by assertions on toasts and
 * the next started activity.
 */
package com.veltevik.intelligentpensionplatform.business.view.subsidy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.veltevik.intelligentpensionplatform.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class SubsidyVerifyActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Started as the home page starts it when nobody is logged in: no extras. */
    public SubsidyVerifyActivity start(String phone) {
        SubsidyVerifyActivity activity = Robolectric.buildActivity(SubsidyVerifyActivity.class).setup().get();
        activity.et_phone.setText(phone);
        return activity;
    }

    public String codeSentTo(SubsidyVerifyActivity activity, String phone) {
        BackendRule.click(activity.btn_msg_code);
        // The answer arrives on the main thread, so await idles the main looper for up to ten
        // seconds until verifyCode is set.
        BackendRule.await(() -> activity.verifyCode != null);
        // The kept code must match the one the backend stored for this phone, so a later check
        // uses a genuine code.
        assertEquals(backend.store().verificationCode(phone), activity.verifyCode);
        return activity.verifyCode;
    }

    public void check(SubsidyVerifyActivity activity, String code) {
        activity.et_msg_code.setText(code);
        BackendRule.click(activity.findViewById(R.id.btn_check_aged));
    }

    @Test
    public void theRightCodeOpensTheElderCheck() {
        SubsidyVerifyActivity activity = start("13601010002");
        check(activity, codeSentTo(activity, "13601010002"));
        // Finishing is the sign that the check passed; only after that is the next started
        // activity inspected.
        BackendRule.await(activity::isFinishing);
        assertEquals(SubsidyCheckAgedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingOrWrongCodeIsRefused() {
        // A seven-digit number, so the code request is refused and the toast is read right after
        // the click, without waiting.
        SubsidyVerifyActivity activity = start("1360101");
        BackendRule.click(activity.btn_msg_code);
        assertEquals("请输入正确的手机号码", BackendRule.lastToast());
        // No code has been fetched yet, so any code ends in the toast asking for a code first.
        check(activity, "123456");
        BackendRule.await(() -> "请先获取验证码！".equals(BackendRule.lastToast()));

        activity.et_phone.setText("13601010002");
        String code = codeSentTo(activity, "13601010002");
        // Picks a code sure to differ from the real one: 111111 if the sent code is 000000,
        // otherwise 000000.
        check(activity, code.equals("000000") ? "111111" : "000000");
        BackendRule.await(() -> "验证码不正确！".equals(BackendRule.lastToast()));
        // A wrong code must neither finish the activity nor start another.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
