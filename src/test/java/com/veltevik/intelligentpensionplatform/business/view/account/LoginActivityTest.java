/*
 * Tests the login screen against the BackendRule backend and checks what a successful login leaves
 * in ConfigStore. login builds the activity, types the credentials and clicks login without
 * waiting, so callers await isFinishing or a toast themselves. Other test classes reuse login to
 * reach a logged-in state and nextStarted to read intents that a screen started. The navigation
 * test consumes started intents one at a time, in click order.
 */
package com.veltevik.intelligentpensionplatform.business.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AccountBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.ConfigStore;
import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Static so that other screens' tests can log in first; it returns right after the click,
     * before the request completes.
     */
    public static LoginActivity login(String userName, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.etUsername.setText(userName);
        activity.etPassword.setText(password);
        BackendRule.click(activity.findViewById(R.id.btn_login));
        return activity;
    }

    @Test
    public void aRightPasswordStoresTheLoginAndReturnsOk() {
        LoginActivity activity = login("zhangwei", "123456");
        BackendRule.await(activity::isFinishing);

        // RESULT_OK is what a caller that started this screen for a result would receive.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(ConfigStore.getBoolean("isLogin", false));
        assertEquals(1001, ConfigStore.getInt("USER_ID", 0));
        assertEquals(1, ConfigStore.getInt("ACCOUNT_ID", 0));
        // The stored token must equal the one the backend recorded for this account, not merely be
        // non-empty.
        assertEquals(backend.store().account("zhangwei").get("token").getAsString(), ConfigStore.getString("TOKEN", ""));
        assertEquals("zhangwei", ConfigStore.getObject("OBJECT_KEY_AccountBean", AccountBean.class).loginAccount);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity activity = login("zhangwei", "wrong");
        BackendRule.await(() -> "用户名或密码错误".equals(BackendRule.lastToast()));
        assertFalse(activity.isFinishing());
        assertFalse(ConfigStore.getBoolean("isLogin", false));
    }

    @Test
    public void emptyFieldsSendNothing() {
        login("", "123456");
        assertEquals("请输入用户名", BackendRule.lastToast());
        // A password of a single space is rejected like an empty one.
        login("zhangwei", " ");
        assertEquals("请输入密码", BackendRule.lastToast());
        // No token on the account proves that neither attempt reached the login request.
        assertNull(backend.store().account("zhangwei").get("token"));
    }

    @Test
    public void eachClickReachesItsCase() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        BackendRule.click(activity.findViewById(R.id.tv_forget_pwd));
        // Each nextStarted call removes the intent it returns from Robolectric's queue, so
        // successive calls see successive starts.
        assertEquals(ForgetPwdActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        BackendRule.click(activity.findViewById(R.id.btn_register));
        assertEquals(RegisterActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        BackendRule.click(activity.findViewById(R.id.tv_privacy_agreement));
        assertEquals(2, nextStarted(activity).getIntExtra("EXTRA_KEY_ID", 0));
        BackendRule.click(activity.findViewById(R.id.tv_back));
        assertTrue(activity.isFinishing());
    }

    /** ActivityUtils starts screens from the application, the activity starts them itself. */
    public static Intent nextStarted(Activity activity) {
        // Returns null when neither the activity nor the application has started anything.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(activity.getApplication()).getNextStartedActivity();
    }
}
