/*
 * Fills every stored login value and checks that LogoutHelper.goToLogin clears them all and starts
 * LoginActivity for a result with request code 9999.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.veltevik.intelligentpensionplatform.bean.AccountBean;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LogoutHelperTest {

    @Test
    public void goToLoginClearsTheLoginAndOpensLoginActivity() {
        // Each stored value is set to something other than its default, so every check after the
        // call proves it was actually cleared.
        ConfigStore.putBoolean("isLogin", true);
        ConfigStore.putString("TOKEN", "t");
        ConfigStore.putInt("USER_ID", 1001);
        ConfigStore.putInt("ACCOUNT_ID", 1);
        ConfigStore.putObject("OBJECT_KEY_AccountBean", new AccountBean());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LogoutHelper.goToLogin(activity);

        assertFalse(ConfigStore.getBoolean("isLogin", false));
        assertEquals("", ConfigStore.getString("TOKEN", ""));
        assertEquals(0, ConfigStore.getInt("USER_ID", 0));
        assertEquals(0, ConfigStore.getInt("ACCOUNT_ID", 0));
        assertNull(ConfigStore.getObject("OBJECT_KEY_AccountBean", AccountBean.class));
        // The login screen is started for a result, not with a plain start, so the calling screen
        // learns how the login ended.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(9999, started.requestCode);
    }
}
