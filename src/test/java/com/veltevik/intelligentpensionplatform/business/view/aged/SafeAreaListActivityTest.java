/*
 * Tests the list of fences and the restricted time for one bracelet. open waits for the login to
 * finish, opens the list with the bracelet's equipment number and waits for both seeded fences, so
 * every test starts from a full list. The tests then tap rows, the delete action and the
 * restricted-time control, confirm through ShadowDialog's latest dialog, and compare the list with
 * the backend's fences and restrictLocations tables.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.FenceBean;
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
public class SafeAreaListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Logs in and opens the list as the state screen does, for 张秀英's bracelet. */
    public static SafeAreaListActivity open() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafeAreaListActivity.class)
                .putExtra("EXTRA_KEY_ID2", "865012045678901");
        SafeAreaListActivity activity = Robolectric.buildActivity(SafeAreaListActivity.class, intent).setup().get();
        BackendRule.await(() -> activity.fenceList.size() == 2);
        return activity;
    }

    @Test
    public void listsTheFencesAndDeletesOneAfterItsConfirm() {
        SafeAreaListActivity activity = open();
        // Setup has already laid out the RecyclerView, so the holder for position 0 exists.
        View home = activity.swipeTarget.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("家", ((TextView) home.findViewById(R.id.tv_area)).getText().toString());

        // The tap goes to the row containing the name, which opens the editor with that fence's
        // FenceBean as a serialized extra.
        BackendRule.click((View) home.findViewById(R.id.tv_area).getParent());
        Intent edit = LoginActivityTest.nextStarted(activity);
        assertEquals(SetSafeAreaAmapActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, ((FenceBean) edit.getSerializableExtra("EXTRA_KEY_CONTENT")).id);

        // Deletion waits for the positive confirm button, and afterwards both the list and the
        // store drop to one fence.
        BackendRule.click(home.findViewById(R.id.tvDelete));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        BackendRule.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        BackendRule.await(() -> activity.fenceList.size() == 1);
        assertEquals("删除成功", BackendRule.lastToast());
        assertEquals("朝阳公园", activity.fenceList.get(0).fenceName);
        assertEquals(1, backend.store().table("fences").size());
    }

    @Test
    public void setsTheRestrictedTimeWithThePickersThenDeletesIt() {
        SafeAreaListActivity activity = open();
        assertEquals("设置", activity.tv_restrict_set.getText().toString());

        BackendRule.click(activity.tv_restrict_set);
        // The picker dialogs are searched by view tag, so they must carry the tags "sure" and
        // "year"; the first confirm keeps the default start.
        BackendRule.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content).findViewWithTag("sure"));
        Dialog end = ShadowDialog.getLatestDialog();
        NumberPicker year = end.findViewById(android.R.id.content).findViewWithTag("year");
        // The end picker's year is moved to its maximum before that dialog is confirmed.
        year.setValue(year.getMaxValue());
        BackendRule.click(end.findViewById(android.R.id.content).findViewWithTag("sure"));
        BackendRule.await(() -> "删除".equals(activity.tv_restrict_set.getText().toString()));
        assertTrue(activity.tv_restrict_name.getText().toString().startsWith("安全时间:"));
        assertEquals(1, backend.store().table("restrictLocations").size());

        // Once a time is set the same control deletes it, with no confirm dialog, and the label
        // returns to the unset text.
        BackendRule.click(activity.tv_restrict_set);
        BackendRule.await(() -> "设置".equals(activity.tv_restrict_set.getText().toString()));
        assertEquals("安全时间:未设置", activity.tv_restrict_name.getText().toString());
        assertTrue(backend.store().table("restrictLocations").isEmpty());
    }
}
