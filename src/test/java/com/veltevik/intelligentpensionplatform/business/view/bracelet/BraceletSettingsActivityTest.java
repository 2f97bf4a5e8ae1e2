/*
 * Tests the settings screen for elder 1's bound bracelet and holds helpers the other bracelet
 * tests share: SERIAL, `open`, `row` and `tip`. The first test waits for the power reading, then
 * checks the title and the tips on rows 0 and 4. It clicks rows 1, 2, 3 and 5 and expects each to
 * start its own screen carrying the serial. It then picks the second entry of the location-mode
 * dialog and checks both the row tip and the stored mode. The second test unbinds and checks the
 * result, the toast and elder 1's record.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class BraceletSettingsActivityTest {
    /**
     * Serial of the bracelet bound in the seeded backend. Every bracelet screen here is opened
     * with it under "EXTRA_KEY_ID2".
     */
    public static final String SERIAL = "865012045678901";

    @Rule
    public BackendRule backend = new BackendRule();

    /** As the mine tab opens it for elder 1, whose bracelet is bound (request 1009). */
    public static BraceletSettingsActivity open() {
        // Carries the elder id, the elder's name used in the title, and the serial.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BraceletSettingsActivity.class)
                .putExtra("EXTRA_KEY_ID", 1).putExtra("EXTRA_KEY_CONTENT", "张秀英").putExtra("EXTRA_KEY_ID2", SERIAL);
        return Robolectric.buildActivity(BraceletSettingsActivity.class, intent).setup().get();
    }

    /** Lays the list out and gives the row at that position. */
    public static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, and
        // .itemView would then throw. The list is therefore measured and laid out at 1080 by 5000
        // pixels before the lookup, and the asked position must fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads a row's tv_tip text; it lays the list out again on each call through row().
     */
    public static String tip(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_tip)).getText().toString();
    }

    @Test
    public void showsTheInfoOpensItsRowsAndSetsTheLocationMode() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        BraceletSettingsActivity activity = open();
        // The power text reaching "76%" marks the info request as answered before the other views
        // are checked.
        BackendRule.await(() -> "76%".equals(activity.tv_bracelet_power.getText().toString()));
        assertEquals("张秀英的设备", activity.tv_title.getText().toString());
        // Row 0 shows the online state and row 4 the current location mode.
        assertEquals("在线", tip(activity.swipeTarget, 0));
        assertEquals("普通模式", tip(activity.swipeTarget, 4));

        // Indexed by row position. The null slots are the positions the loop skips: row 0 is never
        // clicked, and row 4 opens a dialog instead of a screen.
        Class<?>[] screens = {null, BraceletInfoActivity.class, BraceletContactsActivity.class, BraceletSosContactsActivity.class,
                null, BraceletWarningListActivity.class};
        for (int position : new int[]{1, 2, 3, 5}) {
            BackendRule.click(row(activity.swipeTarget, position));
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against the start it caused.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[position].getName(), started.getComponent().getClassName());
            assertEquals(SERIAL, started.getStringExtra("EXTRA_KEY_ID2"));
        }

        BackendRule.click(row(activity.swipeTarget, 4));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking list index 1 stores mode "2" on the bracelet record, and the row 4 tip then
        // changes to the power-saving label.
        dialog.getListView().performItemClick(null, 1, 1);
        BackendRule.await(() -> "省电模式".equals(tip(activity.swipeTarget, 4)));
        assertEquals("2", backend.store().find("bracelets", "equipment", SERIAL).get("mode").getAsString());
    }

    @Test
    public void unbindsAndTellsTheMineTab() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        BraceletSettingsActivity activity = open();
        // After unbinding, the screen finishes with RESULT_OK for its caller. The elder's isBind
        // becomes 0 and equipmentId becomes an empty string.
        BackendRule.click(activity.findViewById(R.id.btn_unbind));
        BackendRule.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("解除绑定成功", BackendRule.lastToast());
        JsonObject elder = backend.store().find("elders", "id", "1");
        assertEquals(0, elder.get("isBind").getAsInt());
        assertEquals("", elder.get("equipmentId").getAsString());
    }
}
