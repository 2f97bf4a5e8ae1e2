package com.veltevik.intelligentpensionplatform.business.view.main;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;
import com.veltevik.intelligentpensionplatform.business.view.aged.AgedInfoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class AgedFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Logs zhangwei in and shows the aged tab (tab 2 of MainActivity) in a plain activity, once its list has come. */
    public static AgedFragment showAgedTab() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        AgedFragment fragment = AgedFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        BackendRule.await(() -> !fragment.fragments.isEmpty() || fragment.ll_no_aged.getVisibility() == View.VISIBLE);
        return fragment;
    }

    @Test
    public void showsOnePagePerElderOfTheAccountAndMovesWithTheArrows() {
        AgedFragment fragment = showAgedTab();
        assertEquals(2, fragment.fragments.size());
        assertEquals("张秀英", ((AgedInfoFragment) fragment.fragments.get(0)).agedBean.name);
        assertEquals("张国强", ((AgedInfoFragment) fragment.fragments.get(1)).agedBean.name);
        assertEquals(View.GONE, fragment.ll_no_aged.getVisibility());
        assertEquals(View.GONE, fragment.ivLeft.getVisibility());

        BackendRule.click(fragment.ivRight);
        assertEquals(1, fragment.vpAgedInfo.getCurrentItem());
        assertEquals(View.VISIBLE, fragment.ivLeft.getVisibility());
        assertEquals(View.GONE, fragment.ivRight.getVisibility());
        BackendRule.click(fragment.ivLeft);
        assertEquals(0, fragment.vpAgedInfo.getCurrentItem());
    }

    @Test
    public void aPullReloadsTheListAndNoEldersShowThePlaceholder() {
        AgedFragment fragment = showAgedTab();
        AgedInfoFragment page = (AgedInfoFragment) fragment.fragments.get(0);
        for (JsonObject elder : backend.store().table("elders")) {
            elder.addProperty("userId", 1002);
        }
        page.swipeToLoadLayout.setRefreshing(true);
        BackendRule.await(() -> fragment.ll_no_aged.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.fragments.size());
    }
}
