/*
 * Tests the bath service provider list opened for elder 1, and supplies helpers that other bath
 * tests use to reach the confirm screen. The open helper logs in, starts the list with the elder
 * bean and waits for the first page of ten providers. The order helper taps the first provider and
 * returns the intent that started. The test checks paging from 10 to 12 providers and back, and
 * checks the order fields the list prepares for the confirm screen.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.bath;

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
public class BathServiceListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Logs in and starts the list with the elder under EXTRA_KEY_CONTENT, where its code reads it. */
    public static BathServiceListActivity open(Store store) {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BathServiceListActivity.class).putExtra("EXTRA_KEY_CONTENT", EateryListActivityTest.aged(store, 1));
        BathServiceListActivity activity = Robolectric.buildActivity(BathServiceListActivity.class, intent).setup().get();
        // The first page holds ten providers, and the helper returns only once it has loaded.
        BackendRule.await(() -> activity.services.size() == 10);
        return activity;
    }

    /** The confirm screen's intent, as a tap on the first provider starts it. */
    public static Intent order(Store store) {
        BathServiceListActivity activity = open(store);
        BackendRule.click(EateryListActivityTest.row(activity.swipeTarget, 0));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pagesTheProvidersAndOrdersABathFromOne() {
        BathServiceListActivity activity = open(backend.store());
        assertEquals("张秀英", activity.tvTitle.getText().toString());
        activity.swipeToLoadLayout.setLoadingMore(true);
        // Loading more adds the last two providers, and the refresh after it replaces the list
        // with the first page again.
        BackendRule.await(() -> activity.services.size() == 12);
        activity.swipeToLoadLayout.setRefreshing(true);
        BackendRule.await(() -> activity.services.size() == 10);

        BackendRule.click(EateryListActivityTest.row(activity.swipeTarget, 0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmBathOrderActivity.class.getName(), started.getComponent().getClassName());
        OrderBean order = (OrderBean) started.getSerializableExtra("EXTRA_KEY_CONTENT");
        // The order carries service type "2", the provider's bmcId 1 and the elder's ID card
        // number taken from the elder bean.
        assertEquals("2", order.serveType);
        assertEquals(1, order.bmcId);
        assertEquals("110105194203150026", order.idCard);
        // The list finishes itself once it has started the confirm screen.
        assertTrue(activity.isFinishing());
    }
}
