/*
 * Checks that the medical-help confirm screen refuses a submit with one service item chosen and
 * accepts it with two. The screen is built from the intent that TreatServiceListActivityTest.order
 * captures, and the test waits for the 20 subsidy before checking the payable price and the six
 * item labels. The order that is then stored names both chosen items in its content.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.treat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.help.OrderSuccessDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class ConfirmTreatOrderActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void needsTwoServiceItemsThenSubmits() {
        ConfirmTreatOrderActivity activity = Robolectric.buildActivity(ConfirmTreatOrderActivity.class, TreatServiceListActivityTest.order(backend.store())).setup().get();
        ConfirmTreatOrderFragment fragment = (ConfirmTreatOrderFragment) activity.fragment;
        // The subsidy is polled for because it arrives only after the screen's request answers.
        BackendRule.await(() -> "-20.0元".equals(fragment.tv_subsidy_price.getText().toString()));
        assertEquals("￥20.0", activity.tv_food_price.getText().toString());
        assertEquals(6, fragment.labels.getChildCount());

        View submit = activity.findViewById(R.id.btn_submit);
        BackendRule.click(activity.findViewById(R.id.ll_select_time));
        BackendRule.click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit"));
        // A time is already set when the one label is tapped, so the refusal that follows can only
        // be about the item count.
        BackendRule.click(fragment.labels.getChildAt(2));
        // The size is read just before the first submit, so the refused tap can be shown to store
        // nothing.
        int before = backend.store().table("orders").size();
        BackendRule.click(submit);
        assertEquals("请选择2个服务项", BackendRule.lastToast());
        assertEquals(before, backend.store().table("orders").size());

        // A second label makes two items. The stored content joins their names with a comma.
        BackendRule.click(fragment.labels.getChildAt(0));
        BackendRule.click(submit);
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof OrderSuccessDialog);
        BackendRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertTrue(activity.isFinishing());
        JsonObject order = backend.store().table("orders").get(before);
        assertEquals("助医", order.get("typeName").getAsString());
        assertEquals("测量血压,心电监测", order.get("orderContent").getAsString());
        assertEquals(20.0, order.get("money").getAsDouble(), 0);
    }
}
