/*
 * Tests the food ordering screen reached by tapping an eatery row, whose linked view has a
 * meal-type list as child 0 and a dish list as child 1. The open helper builds the screen from the
 * eatery list's started intent and waits until both the eatery details and the dish adapter are
 * loaded. The choose helper scans the dish rows for a matching title and taps its card. The order
 * helper then presses order and returns the confirm screen's intent. Other tests use these helpers
 * to reach the confirm screen.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class OrderFoodActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Logs in, opens the list and the eatery at that position, as a tap on its row does. */
    public static OrderFoodActivity open(Store store, int position) {
        EateryListActivity list = EateryListActivityTest.open(store);
        BackendRule.await(() -> list.eateries.size() == 10);
        BackendRule.click(EateryListActivityTest.row(list.swipeTarget, position));
        Intent intent = shadowOf(list).getNextStartedActivity();
        OrderFoodActivity activity = Robolectric.buildActivity(OrderFoodActivity.class, intent).setup().get();
        // Both conditions are needed because the eatery details and the dish adapter arrive
        // separately from the backend.
        BackendRule.await(() -> activity.service != null && ((RecyclerView) activity.linkage.getChildAt(1)).getAdapter() != null);
        return activity;
    }

    /** Taps the dish of that name in the secondary list. */
    public static void choose(OrderFoodActivity activity, String dish) {
        RecyclerView dishes = (RecyclerView) activity.linkage.getChildAt(1);
        for (int i = 0; i < dishes.getAdapter().getItemCount(); i++) {
            // Each row is laid out before it is read, since rows off screen have no view until the
            // list reaches them.
            View row = EateryListActivityTest.row(dishes, i);
            TextView title = row.findViewById(R.id.tv_food_title);
            // Header rows have no dish title view, so a null title is skipped rather than
            // compared.
            if (title != null && dish.equals(title.getText().toString())) {
                BackendRule.click(row.findViewById(R.id.card_food));
                return;
            }
        }
        // Failing loudly here keeps a misspelled or missing dish from turning into a silent no-op.
        throw new AssertionError("no dish " + dish);
    }

    /** Orders the dish and gives the confirm screen's intent. */
    public static Intent order(OrderFoodActivity activity, String dish) {
        choose(activity, dish);
        BackendRule.click(activity.findViewById(R.id.tv_order));
        // A valid order finishes this screen, so waiting for that also waits for the backend check
        // that decides whether the dish may be ordered.
        BackendRule.await(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheEateryAndItsLinkedDishesAndOrdersTheChosenOne() {
        OrderFoodActivity activity = open(backend.store(), 0);
        assertEquals("建外街道长者食堂", activity.tv_eatery_name.getText().toString());
        assertEquals("地址：北京市朝阳区建国路89号华贸商业街1层", activity.tv_eatery_address.getText().toString());

        RecyclerView types = (RecyclerView) activity.linkage.getChildAt(0);
        // Three meal types are seeded for this eatery, and lunch is at position 1.
        assertEquals(3, types.getAdapter().getItemCount());
        View lunch = EateryListActivityTest.row(types, 1);
        assertEquals("午餐", ((TextView) lunch.findViewById(R.id.linkage_primary_title)).getText().toString());
        BackendRule.click(lunch);
        RecyclerView dishes = (RecyclerView) activity.linkage.getChildAt(1);
        // A short 150 pixel height keeps only the top of the dish list in view, so the first child
        // is whatever the lunch tap scrolled to the top.
        dishes.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        dishes.layout(0, 0, 480, 150);
        // Tapping lunch in the left list scrolls the right list so the lunch header is the first
        // visible row.
        assertEquals("午餐", ((TextView) dishes.getChildAt(0).findViewById(R.id.secondary_header)).getText().toString());

        Intent confirm = order(activity, "红烧肉套餐");
        assertEquals("已选择：红烧肉套餐", activity.tvtFoodSelected.getText().toString());
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        OrderBean order = (OrderBean) confirm.getSerializableExtra("EXTRA_KEY_CONTENT");
        assertEquals(OrderBean.MEAL_TYPE_SUBSIDY, order.mealType);
        // The chosen set meal is dish 3 of type 2, priced at 18.0, from the eatery with bmcId 1.
        assertEquals(3, order.goodsId);
        assertEquals(2, order.goodsTypeId);
        assertEquals(18.0, order.goodsMoney, 0);
        assertEquals(1, order.bmcId);
        // Delivery is offered, and the elder's default address travels with the order.
        assertTrue(order.isDist);
        assertEquals("北京市朝阳区建国路88号SOHO现代城3号楼1205", order.defaultAddress.details);
    }

    @Test
    public void nothingChosenOrADishOrderedTodayIsRefusedAnotherOfItsTypeIsPaid() {
        OrderFoodActivity activity = open(backend.store(), 0);
        BackendRule.click(activity.findViewById(R.id.tv_order));
        // Pressing order with no dish chosen is refused before any backend call.
        assertEquals("请选择餐品", BackendRule.lastToast());

        // A finished order created now for elder 1, dish 3 and type 2 counts as already ordered
        // today.
        JsonObject today = new JsonObject();
        today.addProperty("oldId", 1);
        today.addProperty("goodsId", 3);
        today.addProperty("goodsTypeId", 2);
        today.addProperty("state", 4);
        today.addProperty("createTime", System.currentTimeMillis());
        backend.store().insert("orders", "id", today);
        choose(activity, "红烧肉套餐");
        BackendRule.click(activity.findViewById(R.id.tv_order));
        // The refusal comes back asynchronously, so the test waits for the toast instead of
        // reading it at once.
        BackendRule.await(() -> "抱歉您今天已经点过此商品，无法再次下单".equals(BackendRule.lastToast()));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Another dish of the same type is still accepted but is marked as a paid meal rather than
        // a subsidised one.
        Intent confirm = order(activity, "清蒸鱼套餐");
        assertEquals(OrderBean.MEAL_TYPE_PAY, ((OrderBean) confirm.getSerializableExtra("EXTRA_KEY_CONTENT")).mealType);
    }
}
