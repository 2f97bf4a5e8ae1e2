/*
 * Covers the cleaning-provider list and gives two static helpers that other tests share. open logs
 * in, starts the list for the store's first elder and returns once the first ten providers have
 * loaded. order does the same, taps the first row and returns the intent that tap started;
 * ConfirmCleanOrderActivityTest builds its confirm screen from that intent. The test itself pages
 * to twelve providers, refreshes back to ten, and then checks that a tap opens the confirm screen
 * with serve type "3" and closes the list.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.veltevik.intelligentpensionplatform.bean.OrderBean;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;
import com.veltevik.intelligentpensionplatform.business.view.help.EateryListActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class CleanServiceListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Logs in and starts the list with the elder under EXTRA_KEY_CONTENT, where its code reads it. */
    public static CleanServiceListActivity open(Store store) {
        // The list is started only once the login screen has finished, so it opens on a logged-in
        // app.
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanServiceListActivity.class).putExtra("EXTRA_KEY_CONTENT", EateryListActivityTest.aged(store, 1));
        CleanServiceListActivity activity = Robolectric.buildActivity(CleanServiceListActivity.class, intent).setup().get();
        // open returns only after the first page of ten is in, so a caller can tap row 0 at once.
        BackendRule.await(() -> activity.serviceList.size() == 10);
        return activity;
    }

    /** The confirm screen's intent, as a tap on the first provider starts it. */
    public static Intent order(Store store) {
        CleanServiceListActivity activity = open(store);
        BackendRule.click(EateryListActivityTest.row(activity.swipeTarget, 0));
        // The intent is only recorded, not launched, so the caller decides when to build the
        // confirm screen from it.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pagesTheProvidersAndOrdersCleaningFromOne() {
        CleanServiceListActivity activity = open(backend.store());
        // Loading more appends the last two providers, making 12. Refreshing then brings the list
        // back to 10, which shows that a refresh replaces the list rather than adding to it.
        activity.swipeToLoadLayout.setLoadingMore(true);
        BackendRule.await(() -> activity.serviceList.size() == 12);
        activity.swipeToLoadLayout.setRefreshing(true);
        BackendRule.await(() -> activity.serviceList.size() == 10);

        BackendRule.click(EateryListActivityTest.row(activity.swipeTarget, 0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmCleanOrderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", ((OrderBean) started.getSerializableExtra("EXTRA_KEY_CONTENT")).serveType);
        // Choosing a provider also closes the list screen.
        assertTrue(activity.isFinishing());
    }
}
