/*
 * Tests the per-elder page on the aged tab. firstPage reaches it through AgedFragmentTest and
 * takes the first page, and each test reads views, clicks buttons or fills the interval dialog.
 * The backend's braceletCommands table records what was sent to the bracelet. The interval test
 * depends on ConfigStore persisting the last value so the dialog is prefilled on reopening. The
 * display test also hosts a fresh copy of the page via OrderFragmentTest.host and recreates it to
 * check that the elder survives.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.main.AgedFragmentTest;
import com.veltevik.intelligentpensionplatform.business.view.main.OrderFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.ConfigStore;
import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class AgedInfoFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** The page of zhangwei's first elder (张秀英, with a bracelet) on the aged tab. */
    public static AgedInfoFragment firstPage() {
        // Index 0 of the tab's fragments is the page for the account's first elder.
        return (AgedInfoFragment) AgedFragmentTest.showAgedTab().fragments.get(0);
    }

    @Test
    public void showsTheEldersRecordAndHealthRows() {
        AgedInfoFragment page = firstPage();
        assertEquals("张秀英/82岁", page.tvNameAge.getText().toString());
        assertEquals("性别：女", page.tvSex.getText().toString());
        assertEquals("老人类别：高龄老人", page.tvAgedCategory.getText().toString());
        assertEquals("母亲", page.tvRelationship.getText().toString());
        assertEquals(View.VISIBLE, page.ivWatch.getVisibility());
        // Three health rows, with child 0 showing blood pressure and child 1 heart rate.
        assertEquals(3, page.healthList.size());
        TextView bloodPressure = page.swipeTarget.getChildAt(0).findViewById(R.id.tv_value);
        assertEquals("128/82mmHg", bloodPressure.getText().toString());
        TextView heartRate = page.swipeTarget.getChildAt(1).findViewById(R.id.tv_value);
        assertEquals("76bpm", heartRate.getText().toString());

        // Recreated by the system, the page still shows its elder.
        ActivityController<AppCompatActivity> controller = OrderFragmentTest.host(new AgedInfoFragment(page.agedBean));
        controller.recreate();
        // The host places the fragment in android.R.id.content, so the restored one is looked up
        // there.
        AgedInfoFragment restored = (AgedInfoFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("张秀英/82岁", restored.tvNameAge.getText().toString());
        assertEquals(3, restored.healthList.size());
    }

    @Test
    public void sendsTheHealthCheckCommand() {
        AgedInfoFragment page = firstPage();
        BackendRule.click(page.rootView.findViewById(R.id.bt_instruction));
        BackendRule.await(() -> "发送指令成功".equals(BackendRule.lastToast()));
        // The first stored command carries the bracelet's equipment number, showing that the
        // request targets this elder's bracelet.
        JsonObject command = backend.store().table("braceletCommands").get(0);
        assertEquals("checkHealth", command.get("command").getAsString());
        assertEquals("865012045678901", command.get("equipment").getAsString());
    }

    @Test
    public void setsTheHealthIntervalAndSendsNothingWhenEmpty() {
        AgedInfoFragment page = firstPage();
        BackendRule.click(page.rootView.findViewById(R.id.bt_health_setting));
        // The latest dialog is the interval dialog just opened; its text field has the id et.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et)).setText("30");
        BackendRule.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        BackendRule.await(() -> "设置成功".equals(BackendRule.lastToast()));
        JsonObject command = backend.store().table("braceletCommands").get(0);
        assertEquals("setHealthTime", command.get("command").getAsString());
        assertEquals("1", command.get("type").getAsString());
        assertEquals(30, command.get("interval").getAsInt());
        // Persisting the interval locally is what prefills the dialog on its next opening, checked
        // below.
        assertEquals("30", ConfigStore.getString("BraceletHealthInterval_hr", ""));

        BackendRule.click(page.rootView.findViewById(R.id.bt_health_setting));
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText et = again.findViewById(R.id.et);
        assertEquals("30", et.getText().toString());
        // Confirming an empty interval must neither overwrite the saved value nor send a command,
        // so the table still holds one row.
        et.setText("");
        BackendRule.click(again.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("30", ConfigStore.getString("BraceletHealthInterval_hr", ""));
        assertEquals(1, backend.store().table("braceletCommands").size());
    }
}
