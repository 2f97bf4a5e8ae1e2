/*
 * Tests the elder tab, AgedFragment, hosted on its own. showAgedTab logs in, hosts a fresh
 * fragment through OrderFragmentTest.host and waits for one of two outcomes: the pager pages
 * arrive or the no-elder placeholder shows. The tests then read the fragment's fields directly:
 * one AgedInfoFragment per elder in fragments, the ivLeft and ivRight arrows, the vpAgedInfo pager
 * and ll_no_aged. The pull tests change the BackendRule store first and then start a refresh from
 * a page's swipeToLoadLayout, so each checks what the fragment shows after a reload.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;
import com.veltevik.intelligentpensionplatform.business.view.aged.AgedInfoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AgedFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Logs zhangwei in and shows the aged tab (tab 2 of MainActivity) in a plain activity, once its list has come. */
    public static AgedFragment showAgedTab() {
        // Login must finish before the fragment is created, so that the fragment's first list
        // request runs with a session.
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        AgedFragment fragment = AgedFragment.newInstance();
        OrderFragmentTest.host(fragment);
        // The wait ends on either condition, so the helper serves both an account with elders and
        // one without.
        BackendRule.await(() -> !fragment.fragments.isEmpty() || fragment.ll_no_aged.getVisibility() == View.VISIBLE);
        return fragment;
    }

    @Test
    public void showsOnePagePerElderOfTheAccountAndMovesWithTheArrows() {
        AgedFragment fragment = showAgedTab();
        // The seeded account has two elders, so on page 0 the left arrow stays hidden.
        assertEquals(2, fragment.fragments.size());
        assertEquals("张秀英", ((AgedInfoFragment) fragment.fragments.get(0)).agedBean.name);
        assertEquals("张国强", ((AgedInfoFragment) fragment.fragments.get(1)).agedBean.name);
        assertEquals(View.GONE, fragment.ll_no_aged.getVisibility());
        assertEquals(View.GONE, fragment.ivLeft.getVisibility());

        // Going right from page 0 reaches the last page (index 1), which shows the left arrow and
        // hides the right one.
        BackendRule.click(fragment.ivRight);
        assertEquals(1, fragment.vpAgedInfo.getCurrentItem());
        assertEquals(View.VISIBLE, fragment.ivLeft.getVisibility());
        assertEquals(View.GONE, fragment.ivRight.getVisibility());
        BackendRule.click(fragment.ivLeft);
        assertEquals(0, fragment.vpAgedInfo.getCurrentItem());
    }

    @Test
    public void aPullShowsTheEldersAsTheServerNowHoldsThem() {
        AgedFragment fragment = showAgedTab();
        AgedInfoFragment page = (AgedInfoFragment) fragment.fragments.get(0);
        // The stored elder with id 1 changes before the pull, so the age 83 can only appear
        // through a reload.
        backend.store().find("elders", "id", "1").addProperty("age", 83);
        page.swipeToLoadLayout.setRefreshing(true);
        // A reload builds new page fragments, so the wait ends once slot 0 no longer holds the
        // page captured before the pull.
        BackendRule.await(() -> fragment.fragments.get(0) != page);
        // Idling the main looper lets the pager lay out the new pages before their children are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        // Every page view the pager holds is read, so the check does not depend on which child is
        // the current page.
        for (int i = 0; i < fragment.vpAgedInfo.getChildCount(); i++) {
            shown.add(((TextView) fragment.vpAgedInfo.getChildAt(i).findViewById(R.id.tv_name_age)).getText().toString());
        }
        assertTrue(shown.toString(), shown.contains("张秀英/83岁"));
        assertFalse(shown.contains("张秀英/82岁"));
    }

    @Test
    public void aPullReloadsTheListAndNoEldersShowThePlaceholder() {
        AgedFragment fragment = showAgedTab();
        AgedInfoFragment page = (AgedInfoFragment) fragment.fragments.get(0);
        // Moving every elder to another user id leaves the logged-in account with no elders on the
        // next load.
        for (JsonObject elder : backend.store().table("elders")) {
            elder.addProperty("userId", 1002);
        }
        page.swipeToLoadLayout.setRefreshing(true);
        BackendRule.await(() -> fragment.ll_no_aged.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.fragments.size());
        // The pager gets an exact 480 by 800 size before the right arrow is checked.
        fragment.vpAgedInfo.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        assertEquals(View.GONE, fragment.ivRight.getVisibility());
    }
}
