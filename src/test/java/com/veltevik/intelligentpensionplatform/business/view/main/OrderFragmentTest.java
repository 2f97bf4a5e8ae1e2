/*
 * Tests the orders tab, OrderFragment, hosted on its own in a plain AppCompatActivity. host adds
 * any fragment to the activity's content view at once and is shared with AgedFragmentTest.
 * openLoaded logs in and waits until the four OrderListFragment pages hold their expected counts.
 * row finds the list row of an order id by laying out the RecyclerView, and text reads a TextView.
 * The tests cover each tab's order states and row texts, the disposal of the pending list request
 * held by RequestManager when the host is destroyed, and the redirect to login when there is no
 * session.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivity;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;
import com.veltevik.intelligentpensionplatform.business.view.order.OrderListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.request.RequestManager;
import io.reactivex.disposables.Disposable;
import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** The orders tab as MainActivity holds it (tab 1), in a plain activity. */
    public static OrderFragment open() {
        OrderFragment fragment = OrderFragment.newInstance();
        host(fragment);
        return fragment;
    }

    public static ActivityController<AppCompatActivity> host(Fragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the not-yet-created activity so that setup inflates the fragment's
        // views under AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        // commitNow ensures the fragment is added and its view exists by the time host returns.
        controller.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return controller;
    }

    /** Logs zhangwei in and opens the orders tab with its four lists loaded. */
    public static OrderFragment openLoaded() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        OrderFragment fragment = open();
        // Expected counts per tab: 9 for all orders, then 4, 3 and 2 for the other tabs, which add
        // up to 9; the pages are awaited one after another.
        int[] sizes = {9, 4, 3, 2};
        for (int i = 0; i < 4; i++) {
            OrderListFragment page = page(fragment, i);
            // size is copied into a local because the lambda needs an effectively final value.
            int size = sizes[i];
            BackendRule.await(() -> page.orders.size() == size);
        }
        return fragment;
    }

    public static OrderListFragment page(OrderFragment fragment, int tab) {
        return (OrderListFragment) fragment.fragments.get(tab);
    }

    /** The row that shows the order of that id. */
    public static View row(OrderListFragment page, int orderId) {
        // Orders are matched by id, not by position; an AssertionError is thrown when no loaded
        // order has that id.
        for (int i = 0; i < page.orders.size(); i++) {
            if (page.orders.get(i).id == orderId) {
                page.swipeTarget.scrollToPosition(i);
                // Scrolling alone leaves the position unbound; measuring and laying out at 480 by
                // 2000 makes the RecyclerView create the view, so findViewHolderForAdapterPosition
                // returns it.
                page.swipeTarget.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                page.swipeTarget.layout(0, 0, 480, 2000);
                RecyclerView.ViewHolder holder = page.swipeTarget.findViewHolderForAdapterPosition(i);
                return holder.itemView;
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabListsItsOrdersOfTheFamilysElders() {
        OrderFragment fragment = openLoaded();
        // Allowed order states per tab: tab 0 allows 0 to 7, and the other three split them into
        // {4,5,7}, {0,1,6} and {2,3}.
        int[][] states = {{0, 1, 2, 3, 4, 5, 6, 7}, {4, 5, 7}, {0, 1, 6}, {2, 3}};
        for (int tab = 0; tab < 4; tab++) {
            // The tab strip's first child holds one view per tab, and clicking one must move
            // vpDetail to the same index.
            BackendRule.click(((ViewGroup) fragment.tabDetail.getChildAt(0)).getChildAt(tab));
            assertEquals(tab, fragment.vpDetail.getCurrentItem());
            for (OrderBean order : page(fragment, tab).orders) {
                assertTrue(order.oldName, order.oldName.equals("张秀英") || order.oldName.equals("张国强"));
                assertTrue(java.util.Arrays.toString(states[tab]) + order.state, java.util.Arrays.stream(states[tab]).anyMatch(s -> s == order.state));
            }
        }
        // Order 1 on tab 1 waits to be accepted; its cancel text carries a time in the form dd-dd
        // dd:dd and its accept button shows.
        View toAccept = row(page(fragment, 1), 1);
        assertEquals("张秀英的订单", text(toAccept, R.id.tv_name));
        assertEquals("待接单", text(toAccept, R.id.tv_order_state));
        assertTrue(text(toAccept, R.id.tv_btn_cancel).matches("预计\\d\\d-\\d\\d \\d\\d:\\d\\d之前接单"));
        assertEquals("15.0元", text(toAccept, R.id.tv_money));
        assertEquals(View.VISIBLE, toAccept.findViewById(R.id.tv_btn_accept).getVisibility());
        // On tab 2 order 5 still needs a review and order 7 has one; on tab 3 order 8 is
        // cancelled.
        assertEquals("写评价", text(row(page(fragment, 2), 5), R.id.tv_comment_state));
        assertEquals("已评价", text(row(page(fragment, 2), 7), R.id.tv_comment_state));
        assertEquals("已取消", text(row(page(fragment, 3), 8), R.id.tv_order_state));
        assertEquals(View.GONE, fragment.ll_no_data.getVisibility());
    }

    @Test
    public void closingTheTabCancelsTheListRequests() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        // The backend answers nothing while the test holds its store.
        synchronized (backend.store()) {
            ActivityController<AppCompatActivity> controller = host(OrderFragment.newInstance());
            // The list request is found in RequestManager.requests under its path key, and it must
            // still be live before the host closes.
            BackendRule.await(() -> RequestManager.getInstance().requests.containsKey("app/help/order/list"));
            Disposable request = RequestManager.getInstance().requests.get("app/help/order/list");
            assertFalse(request.isDisposed());
            // Pausing, stopping and destroying the host must dispose that same request.
            controller.pause().stop().destroy();
            assertTrue(request.isDisposed());
        }
    }

    @Test
    public void withoutASessionTheListSendsToLogin() {
        OrderFragment fragment = open();
        // With no login, the list request ends by starting LoginActivity for a result and showing
        // a session-expired toast.
        BackendRule.await(() -> shadowOf(fragment.getActivity()).peekNextStartedActivityForResult() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals("登录已过期，请重新登录", BackendRule.lastToast());
    }
}
