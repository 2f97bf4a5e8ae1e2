/*
 * Tests the change-password screen. A valid change logs the account out, clears the stored token
 * and restarts the app, and the backend then accepts the new password. Each bad form is refused
 * with its toast before anything is sent. fill opens a fresh screen, types the three fields and
 * presses confirm, so every call starts from an empty form.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.network.entity.AccountEntity;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiRepository;
import app.core.ConfigStore;
import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class MineChangePwdActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Returns the screen after the click so callers can check the toast and that it stayed open.
     */
    public MineChangePwdActivity fill(String oldPwd, String newPwd, String confirm) {
        MineChangePwdActivity activity = Robolectric.buildActivity(MineChangePwdActivity.class).setup().get();
        activity.etOldPwd.setText(oldPwd);
        activity.etNewPwd.setText(newPwd);
        activity.etConfirmPwd.setText(confirm);
        BackendRule.click(activity.findViewById(R.id.btn_confirm));
        return activity;
    }

    @Test
    public void aChangedPasswordLogsOutAndRelaunches() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        fill("123456", "654321", "654321");
        // Logout and relaunch happen after the backend answers, so the test waits for the isLogin
        // flag to drop and then for a started activity to appear, rather than checking at once.
        BackendRule.await(() -> !ConfigStore.getBoolean("isLogin", false));
        BackendRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, relaunch.getAction());
        // An empty TOKEN shows the stored session was wiped along with the login flag.
        assertEquals("", ConfigStore.getString("TOKEN", ""));
        // A fresh custodyLogin with the new password returns code 1, which shows the backend kept
        // the change and not only the screen.
        assertEquals(1, BackendRule.<AccountEntity>call(o -> new ApiRepository().custodyLogin("zhangwei", "654321", o)).code);
    }

    @Test
    public void theChecksRefuseBeforeSending() {
        // Each row is old, new, confirm and the expected toast, and together they show the order
        // of the checks: old password, new password, length, empty confirm, then mismatch; "65432"
        // has five characters and fails the six-character minimum.
        String[][] forms = {
                {"", "654321", "654321", "请输入原密码"},
                {"123456", "", "", "请输入新密码"},
                {"123456", "65432", "65432", "密码必须是6位以及以上"},
                {"123456", "654321", "", "与新密码保持一致"},
                {"123456", "654321", "654322", "两次输入的密码不一致"},
        };
        for (String[] form : forms) {
            MineChangePwdActivity activity = fill(form[0], form[1], form[2]);
            assertEquals(form[3], BackendRule.lastToast());
            // A refused form must leave the screen open.
            assertFalse(activity.isFinishing());
        }
    }
}
