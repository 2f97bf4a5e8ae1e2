/*
 * Tests the order confirmation screen for both fulfilment modes, dine-in pickup and delivery. Each
 * test reaches the screen through the real flow by opening the first eatery, choosing a set meal
 * and building the confirm activity from the intent that step started. The submitted helper
 * presses submit, dismisses the success dialog and returns the single order row the backend
 * appended. The tests then compare that row's fields against what the screen showed. The screen's
 * prices and pickup address arrive asynchronously, so each test first waits for the subsidy text
 * to appear.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltevik.intelligentpensionplatform.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    public ConfirmOrderActivity open() {
        // Position 0 is the nearest eatery on the first page, and the dish name has to match a
        // title in its secondary list.
        Intent intent = OrderFoodActivityTest.order(OrderFoodActivityTest.open(backend.store(), 0), "红烧肉套餐");
        return Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
    }

    /** Types the text into the input dialog shown last and confirms it. */
    public static void input(String text) {
        // Reading the latest dialog means the caller must open the input dialog just before
        // calling this.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(text);
        BackendRule.click(dialog.findViewById(R.id.tv_confirm));
    }

    public JsonObject submitted(ConfirmOrderActivity activity) {
        // Counting rows before submitting lets the helper prove exactly one order was added and
        // pick it out by index, which assumes the store appends new rows at the end.
        int before = backend.store().table("orders").size();
        BackendRule.click(activity.findViewById(R.id.tv_submit));
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof OrderSuccessDialog);
        BackendRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // Confirming the success dialog is what closes the screen.
        assertTrue(activity.isFinishing());
        assertEquals(before + 1, backend.store().table("orders").size());
        return backend.store().table("orders").get(before);
    }

    @Test
    public void dineInNeedsAPickUpTimeThenSubmitsWithTheSubsidy() {
        ConfirmOrderActivity activity = open();
        BackendRule.await(() -> "-5.0元".equals(activity.dinerFragment.tv_subsidy_price.getText().toString()));
        // The food price is the 18.0 dish minus the 5.0 subsidy: 18 − 5 = 13.
        assertEquals("￥13.0", activity.tv_food_price.getText().toString());
        assertEquals("地址：北京市朝阳区建国路89号华贸商业街1层", activity.dinerFragment.tv_service_address.getText().toString());

        int before = backend.store().table("orders").size();
        // Dine-in has no default pickup time, so the first submit is refused and must not write an
        // order.
        BackendRule.click(activity.findViewById(R.id.tv_submit));
        assertEquals("请选择自取时间！", BackendRule.lastToast());
        assertEquals(before, backend.store().table("orders").size());

        BackendRule.click(activity.findViewById(R.id.ll_time));
        // The time picker's confirm control is found by its "submit" tag on the dialog's window,
        // and tapping it accepts the time it starts with.
        BackendRule.click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit"));
        BackendRule.click(activity.findViewById(R.id.ll_phone));
        input("13700001111");
        JsonObject order = submitted(activity);
        assertEquals(1, order.get("distType").getAsInt());
        assertEquals(1, order.get("mealType").getAsInt());
        assertEquals(5.0, order.get("subsidyMoney").getAsDouble(), 0);
        assertEquals(13.0, order.get("money").getAsDouble(), 0);
        assertEquals("13700001111", order.get("oldPhone").getAsString());
        assertEquals("北京市朝阳区建国路89号华贸商业街1层", order.get("address").getAsString());
        // Both sides are cut to whole seconds, so the picker's calendar and the stored time match
        // even when their milliseconds differ.
        assertEquals(activity.dinerFragment.calendar.getTimeInMillis() / 1000, order.get("helpTime").getAsLong() / 1000);
    }

    @Test
    public void deliveryTakesTheChosenAddressTimeFeeAndRemark() {
        ConfirmOrderActivity activity = open();
        BackendRule.await(() -> "-5.0元".equals(activity.dinerFragment.tv_subsidy_price.getText().toString()));
        // The right tab switches to delivery, which loads its own fee, subsidy and delivery delay
        // before the totals are compared.
        BackendRule.click(activity.findViewById(R.id.tv_tab_right));
        ConfirmOrderDeliverFragment deliver = activity.deliverFragment;
        BackendRule.await(() -> "￥3.0".equals(deliver.tv_fee_price.getText().toString()) && "-5.0元".equals(deliver.tv_subsidy_price.getText().toString())
                && deliver.tv_delay_time.getText().length() > 0);
        assertEquals("配送时间：40分钟", deliver.tv_delay_time.getText().toString());
        // With delivery the total becomes 18 + 3 fee − 5 subsidy = 16.
        assertEquals("￥16.0", activity.tv_food_price.getText().toString());
        assertEquals("北京市朝阳区建国路88号SOHO现代城3号楼1205", deliver.tv_aged_address.getText().toString());

        BackendRule.click(activity.findViewById(R.id.click1));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The address picker is started with the elder's id, 1, so it lists that elder's
        // addresses.
        assertEquals(1, started.intent.getIntExtra("EXTRA_KEY_ID", 0));
        AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, started.intent).setup().get();
        BackendRule.await(() -> addresses.addresses.size() == 2);
        // When the list is opened from here, tapping a row picks that address and sets the list's
        // result instead of opening the editor.
        BackendRule.click(EateryListActivityTest.row(addresses.swipeTarget, 1));
        // Feeding the list's result back replaces the default address with the second one, along
        // with its contact name and phone.
        shadowOf(activity).receiveResult(started.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("张丽", deliver.tv_aged_name.getText().toString());

        BackendRule.click(activity.findViewById(R.id.rl_arrive_time));
        BackendRule.click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit"));
        assertTrue(deliver.tv_arrive_time.getText().toString().startsWith("送达时间："));
        BackendRule.click(deliver.tv_remarks);
        input("少放盐");

        JsonObject order = submitted(activity);
        assertEquals(2, order.get("distType").getAsInt());
        assertEquals("北京市朝阳区光华路15号院2号楼801", order.get("address").getAsString());
        assertEquals("张丽", order.get("oldName").getAsString());
        assertEquals("13911112222", order.get("oldPhone").getAsString());
        assertEquals("少放盐", order.get("remark").getAsString());
        assertEquals(3.0, order.get("distMoney").getAsDouble(), 0);
        assertEquals(16.0, order.get("money").getAsDouble(), 0);
        // The stored time is the delivery arrival time chosen in the dialog, compared in whole
        // seconds as in the dine-in test.
        assertEquals(deliver.arriveCalendar.getTimeInMillis() / 1000, order.get("helpTime").getAsLong() / 1000);
    }
}
