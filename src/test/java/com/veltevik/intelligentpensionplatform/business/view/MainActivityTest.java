/*
 * Tests the main screen as a user meets it, through the splash and the backend replacement. On the
 * first start the agreement dialog and the update offer appear; accepting stores that the first
 * start is done and requests the permissions, while refusing closes the screen. Pressing back
 * twice within two seconds exits the program. Tabs behind a login start LoginActivity for a result
 * and show only after a successful login. tapTab and shown are helpers for other tests too;
 * startAgain, find and tap come from SplashActivityTest.
 */
package com.veltevik.intelligentpensionplatform.business.view;

import static com.veltevik.intelligentpensionplatform.SplashActivityTest.find;
import static com.veltevik.intelligentpensionplatform.SplashActivityTest.startAgain;
import static com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest.nextStarted;
import static com.veltevik.intelligentpensionplatform.SplashActivityTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.SplashActivityTest;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivity;
import com.veltevik.intelligentpensionplatform.business.view.main.AgreementDialog;
import com.veltevik.intelligentpensionplatform.business.view.mine.AgreementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import app.core.ConfigStore;
import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Taps a tab of the bottom bar and runs the fragment change it makes. */
    public static void tapTab(MainActivity main, String title) {
        tap(main.bottomNavigationBar, title);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog of that class shown last, or null. */
    public static <T extends Dialog> T shown(Class<T> type) {
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    @Test
    public void theFirstStartAsksForTheAgreementThenForThePermissionsAndShowsTheNewVersion() {
        // IS_FIRST_OPEN is not set here, so this is a first start and the agreement dialog
        // appears.
        MainActivity main = SplashActivityTest.start();
        // The update offer comes after a backend call, so the test waits until an alert is shown.
        BackendRule.await(() -> shown(AlertDialog.class) != null);
        assertNotNull(find(shown(AlertDialog.class).getWindow().getDecorView(), "发现新版本"));
        AgreementDialog agreement = shown(AgreementDialog.class);
        BackendRule.click(agreement.findViewById(R.id.btn_view_agreement));
        // The agreement button opens AgreementActivity with id 1 and the privacy button with id 2;
        // the dialog stays up after both.
        assertEquals(1, nextStarted(main).getIntExtra("EXTRA_KEY_ID", 0));
        BackendRule.click(agreement.findViewById(R.id.btn_view_privacy));
        Intent privacy = nextStarted(main);
        assertEquals(AgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(2, privacy.getIntExtra("EXTRA_KEY_ID", 0));
        assertTrue(agreement.isShowing());

        // Agreeing closes the dialog, stores that the first start is over and requests the three
        // permissions from SplashActivityTest.
        BackendRule.click(agreement.findViewById(R.id.btn_agree));
        assertFalse(agreement.isShowing());
        assertFalse(ConfigStore.getBoolean("IS_FIRST_OPEN", true));
        assertArrayEquals(SplashActivityTest.PERMISSIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        SplashActivityTest.start();
        // A start after agreeing shows no new agreement dialog, so the last one shown is still the
        // old one.
        assertSame(agreement, shown(AgreementDialog.class));
    }

    @Test
    public void refusingTheAgreementClosesTheMainScreenAndTheNextStartAsksAgain() {
        MainActivity main = SplashActivityTest.start();
        AgreementDialog agreement = shown(AgreementDialog.class);
        // Refusing finishes the main screen before any permission request.
        BackendRule.click(agreement.findViewById(R.id.btn_cancel));
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getLastRequestedPermission());

        SplashActivityTest.start();
        // Nothing was stored, so the next start shows a new agreement dialog.
        assertNotSame(agreement, shown(AgreementDialog.class));
    }

    @Test
    public void backTwiceWithinTwoSecondsEndsTheProgram() throws Exception {
        MainActivity main = startAgain(backend.store());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows a toast.
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", BackendRule.lastToast());
        assertFalse(main.isFinishing());
        // 2100 ms is past the two-second window, so the next press counts as a first press again.
        Thread.sleep(2100);
        // The toast record is cleared so the next check sees only the toast from the second press.
        ShadowToast.reset();
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", BackendRule.lastToast());

        SecurityManager before = System.getSecurityManager();
        // The manager allows every permission check, so the test can keep running, but turns
        // System.exit into an exception that carries the exit status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Two presses within the window call System.exit(0), which surfaces here as the
            // exception.
            main.dispatchKeyEvent(back);
            fail("the program goes on");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is restored even if the check fails, so later tests can exit
            // and run normally.
            System.setSecurityManager(before);
        }
        // The activity finishes before the exit call.
        assertTrue(main.isFinishing());
    }

    @Test
    public void aTabBehindTheLoginOpensTheLoginScreenAndShowsAfterIt() {
        MainActivity main = startAgain(backend.store());
        // The 我的 tab needs a login: LoginActivity starts with request code 1000, the bar stays on
        // position 0 and the fragment is not created yet.
        tapTab(main, "我的");
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1000, login.requestCode);
        assertEquals(0, main.bottomNavigationBar.getCurrentSelectedPosition());
        assertNull(main.mineFragment);

        // The login intent is replayed with credentials the backend replacement accepts; the
        // screen finishes once the login succeeds.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        screen.etUsername.setText("zhangwei");
        screen.etPassword.setText("123456");
        BackendRule.click(screen.findViewById(R.id.btn_login));
        BackendRule.await(screen::isFinishing);
        // The login's result is handed back by hand, as Robolectric does not deliver it between
        // separately built activities.
        shadowOf(main).receiveResult(login.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // After the login the pending tab, position 3, becomes current and its fragment is shown
        // over the hidden home fragment.
        assertEquals(3, main.bottomNavigationBar.getCurrentSelectedPosition());
        assertTrue(main.mineFragment.isVisible());
        assertTrue(main.homeFragment.isHidden());

        // Cleared so the following check sees only what the 服务 tap starts.
        shadowOf(main).clearNextStartedActivities();
        // 服务 starts no activity here, and its fragment replaces the one shown before.
        tapTab(main, "服务");
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.orderFragment.isVisible());
        assertTrue(main.mineFragment.isHidden());
    }

    @Test
    public void aLoginLeftWithoutSigningInGoesBackToTheHomeTab() {
        MainActivity main = startAgain(backend.store());
        tapTab(main, "老人");
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        // A cancelled login, with no result data, must not open the requested tab.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The bar goes back to position 0, the 老人 fragment is never created and home is shown
        // again.
        assertEquals(0, main.bottomNavigationBar.getCurrentSelectedPosition());
        assertNull(main.agedFragment);
        assertTrue(main.homeFragment.isVisible());
    }
}
