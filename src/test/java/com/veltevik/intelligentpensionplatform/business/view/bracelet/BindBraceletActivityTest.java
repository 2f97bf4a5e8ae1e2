/*
 * Drives the bracelet-binding screen under Robolectric against the BackendRule backend. In the
 * first test a logged-in user opens the screen for elder 2 and scans through the capture screen,
 * with the "qr.scanner.code" system property set to the serial the scan is then expected to yield.
 * The user then submits, and the test checks the activity result, the toast and elder 2's record
 * in the backend store. The second test submits with no serial and expects the refusal toast with
 * the screen left open.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dave.zxinglibrary.android.CaptureActivity;
import com.google.gson.JsonObject;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class BindBraceletActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void noCode() {
        // Clearing the property after each test keeps one test's scan code from reaching later
        // tests in the same JVM.
        System.clearProperty("qr.scanner.code");
    }

    /** As the mine tab opens it for an elder without a bracelet (request 1008). */
    public static BindBraceletActivity open(int elderId) {
        // The elder id travels under "EXTRA_KEY_ID". setup() runs create, start and resume, so the
        // returned activity's views can be clicked at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindBraceletActivity.class).putExtra("EXTRA_KEY_ID", elderId);
        return Robolectric.buildActivity(BindBraceletActivity.class, intent).setup().get();
    }

    @Test
    public void bindsTheScannedSerialToTheElder() {
        // Waits for the login screen to finish before the bind screen is opened.
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        System.setProperty("qr.scanner.code", "865012045678902");
        BindBraceletActivity activity = open(2);

        BackendRule.click(activity.findViewById(R.id.ll_scan));
        // The click must have started CaptureActivity for a result. Its intent is replayed into a
        // real CaptureActivity, and that screen's result code and intent are fed back to the bind
        // screen by hand.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("865012045678902", activity.et_bracelet_username.getText().toString());

        // Binding answers asynchronously, so the test waits for the screen to finish before
        // reading RESULT_OK, the toast and elder 2's isBind and equipmentId.
        BackendRule.click(activity.findViewById(R.id.btn_bind));
        BackendRule.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("绑定成功", BackendRule.lastToast());
        JsonObject elder = backend.store().find("elders", "id", "2");
        assertEquals(1, elder.get("isBind").getAsInt());
        assertEquals("865012045678902", elder.get("equipmentId").getAsString());
    }

    @Test
    public void anEmptySerialIsRefused() {
        // With no login and no wait, the toast is read straight after the click, so the
        // empty-serial refusal is shown on the click itself.
        BindBraceletActivity activity = open(2);
        BackendRule.click(activity.findViewById(R.id.btn_bind));
        assertEquals("请输入或扫描设备串号", BackendRule.lastToast());
        assertFalse(activity.isFinishing());
    }
}
