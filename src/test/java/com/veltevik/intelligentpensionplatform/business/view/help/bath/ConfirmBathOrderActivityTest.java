/*
 * Drives the bath-help confirm screen end to end against the backend that BackendRule supplies.
 * The screen is built from the intent that BathServiceListActivityTest.order captures. The test
 * waits for the subsidy to arrive and checks the priced fields, then shows that a submit without a
 * service time is refused and writes no order. After a time, a phone and a remark are given, it
 * submits and closes the success dialog. It then reads the new order back, both from the store's
 * orders table and through OrderApi's order list.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.bath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.help.ConfirmOrderActivityTest;
import com.veltevik.intelligentpensionplatform.business.view.help.OrderSuccessDialog;
import com.veltevik.intelligentpensionplatform.network.entity.OrderListEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api.OrderApi;
import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class ConfirmBathOrderActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void needsAServiceTimeThenSubmitsWithTheSubsidy() {
        ConfirmBathOrderActivity activity = Robolectric.buildActivity(ConfirmBathOrderActivity.class, BathServiceListActivityTest.order(backend.store())).setup().get();
        ConfirmBathOrderFragment fragment = (ConfirmBathOrderFragment) activity.fragment;
        // The subsidy is awaited rather than asserted because it shows up only after the screen's
        // own request answers. A price of 60 minus the 30 subsidy gives the 30 that the activity
        // then shows as payable.
        BackendRule.await(() -> "-30.0元".equals(fragment.tv_subsidy_price.getText().toString()));
        assertEquals("￥60.0", fragment.tv_food_price.getText().toString());
        assertEquals("￥30.0", activity.tv_food_price.getText().toString());
        assertEquals("补贴订单", fragment.tv_meal_type.getText().toString());
        assertEquals("建外街道长者食堂", fragment.tv_eatery_name.getText().toString());

        // The size is taken before any submit, so the refused tap can be shown to add no row. The
        // order written later is then found at index before.
        int before = backend.store().table("orders").size();
        BackendRule.click(activity.findViewById(R.id.confirm_view));
        assertEquals("请选择服务时间！", BackendRule.lastToast());
        assertEquals(before, backend.store().table("orders").size());

        BackendRule.click(activity.findViewById(R.id.time_view));
        // The time dialog's confirm button is found by its "submit" tag, and it is tapped without
        // touching the picker.
        BackendRule.click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit"));
        BackendRule.click(activity.findViewById(R.id.edit_phone_view));
        ConfirmOrderActivityTest.input("13700001111");
        BackendRule.click(activity.findViewById(R.id.edit_remark_view));
        ConfirmOrderActivityTest.input("需要防滑垫");
        BackendRule.click(activity.findViewById(R.id.confirm_view));
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof OrderSuccessDialog);
        BackendRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertTrue(activity.isFinishing());

        // The table held before rows, so the row appended by this submit sits at index before.
        JsonObject order = backend.store().table("orders").get(before);
        assertEquals("助浴", order.get("typeName").getAsString());
        assertEquals("助浴", order.get("orderContent").getAsString());
        // The stored subsidyMoney and money repeat the screen's figures: 60 minus 30 leaves 30 to
        // pay.
        assertEquals(30.0, order.get("subsidyMoney").getAsDouble(), 0);
        assertEquals(30.0, order.get("money").getAsDouble(), 0);
        assertEquals("13700001111", order.get("oldPhone").getAsString());
        assertEquals("需要防滑垫", order.get("remark").getAsString());
        // Both times are divided by 1000, so they only need to match to the whole second.
        assertEquals(fragment.serviceTime.getTimeInMillis() / 1000, order.get("helpTime").getAsLong() / 1000);
        OrderListEntity toConfirm = BackendRule.call(observer -> new OrderApi().getOrderList("1", "1", observer));
        // The listing's first entry must be the order this test just stored.
        assertEquals(order.get("id").getAsInt(), toConfirm.data.get(0).id);
    }
}
