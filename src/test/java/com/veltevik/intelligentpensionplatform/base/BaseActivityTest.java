/*
 * Uses a small TitleActivity whose presenter names two pages. It checks that destroying the screen
 * disposes only the requests registered under those names, and that the left title button finishes
 * the screen.
 */
package com.veltevik.intelligentpensionplatform.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.veltevik.intelligentpensionplatform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.request.RequestManager;
import app.presenter.BasePresenter;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Two names, to show that every name in the list is cancelled, not only the first.
     */
    public static class ScreenPresenter extends BasePresenter<Screen> {
        @Override
        public ArrayList<String> pageNames() {
            return new ArrayList<>(Arrays.asList("page/one", "page/two"));
        }
    }

    /**
     * Any content layout would do; this one only gives the screen a body under the title bar.
     */
    public static class Screen extends TitleActivity<ScreenPresenter> {
        @Override
        public ScreenPresenter createPresenter() {
            return new ScreenPresenter();
        }

        @Override
        public int getContentLayoutId() {
            return R.layout.dialog_loading;
        }

        @Override
        public void initData() {
            // initData runs during setup, so the title can be read right after the activity is
            // built.
            setTitleText("标题");
        }
    }

    @Test
    public void closingTheScreenCancelsItsPresentersRequests() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertEquals("标题", screen.tv_title.getText().toString());
        // The back button must be visible by default on a titled screen.
        assertEquals(View.VISIBLE, screen.ftv_left.getVisibility());
        Disposable first = Disposables.empty();
        Disposable second = Disposables.empty();
        Disposable other = Disposables.empty();
        RequestManager.getInstance().add("page/one", first);
        RequestManager.getInstance().add("page/two", second);
        // A request under a name the presenter does not list; it must outlive the screen.
        RequestManager.getInstance().add("page/other", other);

        // Destroying through the lifecycle is what triggers the cancel; finishing alone is not
        // tested here.
        controller.pause().stop().destroy();

        assertTrue(first.isDisposed());
        assertTrue(second.isDisposed());
        assertFalse(other.isDisposed());
        // RequestManager is a shared singleton, so the leftover entry is removed and does not leak
        // into other tests.
        RequestManager.getInstance().cancel("page/other");
    }

    @Test
    public void theBackButtonClosesTheScreen() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // The left title button acts as back and finishes the screen.
        screen.ftv_left.performClick();
        assertTrue(screen.isFinishing());
    }
}
