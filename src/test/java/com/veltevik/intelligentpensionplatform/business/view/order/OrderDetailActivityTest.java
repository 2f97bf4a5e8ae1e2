/*
 * Checks OrderDetailActivity both when it is opened from an order row and when it is started
 * directly. The detail helper builds the activity and waits until the order number appears, and
 * SubmitOrderCommentActivityTest reuses it. One test checks the fields and the comment block of a
 * served order. The other checks three cases: a tap that starts nothing, an intent with no id, and
 * an id the backend refuses.
 */
package com.veltevik.intelligentpensionplatform.business.view.order;

import static com.veltevik.intelligentpensionplatform.business.view.main.OrderFragmentTest.page;
import static com.veltevik.intelligentpensionplatform.business.view.main.OrderFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;
import com.veltevik.intelligentpensionplatform.business.view.main.OrderFragment;
import com.veltevik.intelligentpensionplatform.business.view.main.OrderFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    public static OrderDetailActivity detail(Intent intent) {
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The detail loads asynchronously; a non-empty order number is the sign that the load has
        // finished.
        BackendRule.await(() -> activity.tv_orderNo.getText().length() > 0);
        return activity;
    }

    @Test
    public void aTappedOrderShowsItsFieldsAndComment() {
        OrderFragment fragment = OrderFragmentTest.openLoaded();
        // Row 7 of page 2 is a served order with a comment, which the asserts below depend on.
        BackendRule.click(row(page(fragment, 2), 7));
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());

        OrderDetailActivity activity = detail(intent);
        assertEquals("HS20241128100007", activity.tv_orderNo.getText().toString());
        assertEquals("上门助浴", activity.tv_projectName.getText().toString());
        assertEquals("张秀英", activity.tv_oldName.getText().toString());
        assertEquals("孙梅", activity.tv_bmcName.getText().toString());
        assertEquals(View.VISIBLE, activity.ll_comment.getVisibility());
        assertEquals("服务很细心，老人很满意", activity.tv_evaluation.getText().toString());
        assertEquals(5, activity.ratingBar.getRating(), 0);
        // This order has a comment but no pictures, so only the text and rating part is shown.
        assertEquals(View.GONE, activity.ll_comment_img.getVisibility());
    }

    @Test
    public void onlyServedOrdersOfTheFamilyOpen() {
        OrderFragment fragment = OrderFragmentTest.openLoaded();
        BackendRule.click(row(page(fragment, 1), 1));
        // Row 1 of page 1 is not served, so tapping it starts no activity.
        assertNull(shadowOf(fragment.getActivity()).getNextStartedActivity());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        // With no EXTRA_KEY_ID the activity finishes during setup.
        assertTrue(Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get().isFinishing());
        // Id 10 is one the backend answers with 订单不存在.
        OrderDetailActivity other = Robolectric.buildActivity(OrderDetailActivity.class, intent.putExtra("EXTRA_KEY_ID", 10)).setup().get();
        BackendRule.await(() -> "订单不存在".equals(BackendRule.lastToast()));
        // A refused id leaves the activity open after the toast, and the fields stay empty.
        assertFalse(other.isFinishing());
        assertEquals("", other.tv_orderNo.getText().toString());
    }
}
