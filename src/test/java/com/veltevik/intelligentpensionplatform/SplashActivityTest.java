package com.veltevik.intelligentpensionplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltevik.intelligentpensionplatform.business.view.MainActivity;
import com.veltevik.intelligentpensionplatform.business.view.main.HomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ConfigStore;
import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Rule
    public BackendRule backend = new BackendRule();

    /** Starts the program as a user does: the splash, then the screen it opens. */
    public static MainActivity start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        BackendRule.await(splash::isFinishing);
        // Screens other than the splash's start of MainActivity, started before or meanwhile, are passed over.
        Intent next = null;
        for (Intent started = shadowOf(splash).getNextStartedActivity(); started != null; started = shadowOf(splash).getNextStartedActivity()) {
            if (started.getComponent() != null && MainActivity.class.getName().equals(started.getComponent().getClassName())) {
                next = started;
            }
        }
        assertNotNull(next);
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * A later start (the agreement taken and the permissions granted before) with no newer version on the
     * server, once the home page has come.
     */
    public static MainActivity startAgain(Store store) {
        ConfigStore.putBoolean("IS_FIRST_OPEN", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        store.delete("appVersions", v -> v.get("version_number").getAsInt() > 1);
        MainActivity main = start();
        BackendRule.await(() -> !main.homeFragment.hotNewsList.isEmpty());
        return main;
    }

    /** The view showing that text under root. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing that text, or the row or cell around it that takes the tap. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        BackendRule.click(view);
    }

    @Test
    public void theSplashOpensTheMainScreenWithFourTabsAndTheHomeTabShown() {
        MainActivity main = startAgain(backend.store());
        for (String tab : new String[]{"首页", "服务", "老人", "我的"}) {
            assertTrue(tab, find(main.bottomNavigationBar, tab).isShown());
        }
        assertEquals(0, main.bottomNavigationBar.getCurrentSelectedPosition());
        HomeFragment home = main.homeFragment;
        assertTrue(home.isVisible());
        assertEquals(main.findViewById(R.id.layFrame), home.getView().getParent());
    }
}
