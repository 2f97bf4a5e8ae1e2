/*
 * Tests CancelOrderDialog as it is opened from a row's accept button on a page of OrderFragment.
 * The OrderFragmentTest helpers load the fragment and reach the pages and rows. Confirming must
 * change the order's state in the backend store and move the row off the open page. Closing the
 * dialog must leave the store unchanged.
 */
package com.veltevik.intelligentpensionplatform.business.view.order;

import static com.veltevik.intelligentpensionplatform.business.view.main.OrderFragmentTest.page;
import static com.veltevik.intelligentpensionplatform.business.view.main.OrderFragmentTest.row;
import static com.veltevik.intelligentpensionplatform.business.view.main.OrderFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.main.OrderFragment;
import com.veltevik.intelligentpensionplatform.business.view.main.OrderFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class CancelOrderDialogTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aCancelledOrderLeavesTheOpenTabAndShowsAsCancelled() {
        OrderFragment fragment = OrderFragmentTest.openLoaded();
        OrderListFragment open = page(fragment, 1);
        // On this page the tv_btn_accept button opens the cancel dialog and not an accept step.
        BackendRule.click(row(open, 1).findViewById(R.id.tv_btn_accept));
        CancelOrderDialog dialog = (CancelOrderDialog) ShadowDialog.getLatestDialog();
        assertEquals("张秀英的订单", dialog.tv_name.getText().toString());
        // The dialog shows the name and order number of the row that was tapped.
        assertEquals("HS20241206090001", dialog.tv_order_id.getText().toString());

        BackendRule.click(dialog.btn_confirm);
        // The open page drops to three rows once the confirmed order has left it.
        BackendRule.await(() -> open.orders.size() == 3);
        // Order 1 is now stored with state 3, the value the cancelled page shows as 已取消.
        assertEquals(3, backend.store().find("orders", "id", "1").get("state").getAsInt());
        OrderListFragment cancelled = page(fragment, 3);
        // The cancelled page does not reload by itself, so a refresh is started to get the new
        // row.
        cancelled.swipeToLoadLayout.setRefreshing(true);
        BackendRule.await(() -> cancelled.orders.size() == 3);
        assertEquals("已取消", text(row(cancelled, 1), R.id.tv_order_state));
    }

    @Test
    public void closingTheDialogCancelsNothing() {
        OrderFragment fragment = OrderFragmentTest.openLoaded();
        BackendRule.click(row(page(fragment, 1), 3).findViewById(R.id.tv_btn_accept));
        CancelOrderDialog dialog = (CancelOrderDialog) ShadowDialog.getLatestDialog();
        BackendRule.click(dialog.iv_close);
        assertFalse(dialog.isShowing());
        // Order 3 still has its earlier state 5, so closing sent nothing to the backend.
        assertEquals(5, backend.store().find("orders", "id", "3").get("state").getAsInt());
    }
}
