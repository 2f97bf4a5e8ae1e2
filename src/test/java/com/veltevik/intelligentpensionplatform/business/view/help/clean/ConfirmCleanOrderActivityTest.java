/*
 * Walks the cleaning confirm screen through its checks in order: service time first, then the
 * service item, then a sub-item, each refusal shown as a toast. After each spinner selection the
 * main looper is idled, so the selection's effects are in place before the options and prices are
 * read. Once two sub-options are tapped, the order is submitted. The stored row must carry the
 * item and options joined into its content, together with the subsidy, the money and the elder's
 * address.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
public class ConfirmCleanOrderActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void needsATimeAnItemAndASubItemThenSubmits() {
        ConfirmCleanOrderActivity activity = Robolectric.buildActivity(ConfirmCleanOrderActivity.class, CleanServiceListActivityTest.order(backend.store())).setup().get();
        ConfirmCleanOrderFragment fragment = (ConfirmCleanOrderFragment) activity.fragment;
        // An item adapter with four entries marks the point where the service items have loaded.
        // The later setSelection(0) calls show that position 0 counts as no item.
        BackendRule.await(() -> fragment.spinner_item.getAdapter().getCount() == 4);
        assertEquals("北京市朝阳区建国路88号SOHO现代城3号楼1205", fragment.tv_aged_address.getText().toString());
        View submit = activity.findViewById(R.id.btn_submit);
        // The count is taken here so the three refused submits can be shown to write nothing.
        int before = backend.store().table("orders").size();
        BackendRule.click(submit);
        assertEquals("请选择服务时间！", BackendRule.lastToast());

        BackendRule.click(activity.findViewById(R.id.ll_select_time));
        BackendRule.click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit"));
        BackendRule.click(submit);
        assertEquals("请选择服务项目", BackendRule.lastToast());

        // Choosing item 1 shows the sub-option row and sets a 20 subsidy, with 30 payable on the
        // activity.
        fragment.spinner_item.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.ll_options.getVisibility());
        assertEquals("-20.0元", fragment.tv_subsidy_price.getText().toString());
        assertEquals("￥30.0", activity.tv_food_price.getText().toString());
        BackendRule.click(submit);
        assertEquals("请选择服务子项目", BackendRule.lastToast());
        assertEquals(before, backend.store().table("orders").size());
        // Moving back to position 0 brings back the item toast, so that entry means no item even
        // after a real item was chosen.
        fragment.spinner_item.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        BackendRule.click(submit);
        assertEquals("请选择服务项目", BackendRule.lastToast());
        fragment.spinner_item.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        // The two options are tapped out of order. The stored content then joins the item name to
        // the options with an underscore and separates the options with a comma.
        BackendRule.click(fragment.option_labels.getChildAt(1));
        BackendRule.click(fragment.option_labels.getChildAt(0));
        BackendRule.click(submit);
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof OrderSuccessDialog);
        BackendRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertTrue(activity.isFinishing());
        // This submit is the only one that wrote, so the new row sits at index before.
        JsonObject order = backend.store().table("orders").get(before);
        assertEquals("助洁", order.get("typeName").getAsString());
        assertEquals("日常保洁_擦窗,拖地", order.get("orderContent").getAsString());
        assertEquals(20.0, order.get("subsidyMoney").getAsDouble(), 0);
        assertEquals(30.0, order.get("money").getAsDouble(), 0);
        assertEquals("北京市朝阳区建国路88号SOHO现代城3号楼1205", order.get("address").getAsString());
    }
}
