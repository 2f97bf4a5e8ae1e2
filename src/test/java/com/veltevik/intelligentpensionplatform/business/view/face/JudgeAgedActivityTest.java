/*
 * Tests the elder verification screen in its two modes: mode 1 collects a face photo through
 * FaceCaptureActivity, and mode 2 certifies through FaceLiveActivity. `verify` opens the screen
 * with a mode and an ID number and presses verify. `capture` waits for the started camera screen,
 * runs it and feeds its result back. `upload` presses the positive button of the latest dialog.
 * The tests check the toasts and elder 2's cjstate or rzstate. A second collection must first show
 * a confirm dialog before capturing. The last test covers an ID of the wrong length and an unknown
 * elder.
 */
package com.veltevik.intelligentpensionplatform.business.view.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class JudgeAgedActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noPicture() {
        System.clearProperty("face.camera.picture");
    }

    public JudgeAgedActivity verify(int mode, String idCard) {
        // The mode travels under "EXTRA_KEY_ID"; the verify click is made straight away and its
        // outcome is left to the caller.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JudgeAgedActivity.class).putExtra("EXTRA_KEY_ID", mode);
        JudgeAgedActivity activity = Robolectric.buildActivity(JudgeAgedActivity.class, intent).setup().get();
        activity.et_aged_idcard.setText(idCard);
        BackendRule.click(activity.findViewById(R.id.btn_verify));
        return activity;
    }

    /** Runs the capture screen the judge screen started and hands its result back. */
    public void capture(JudgeAgedActivity activity, Class<? extends Activity> screen) {
        // The camera screen starts only after verification answers. The test waits with peek,
        // which leaves the intent in place, and then takes it with get.
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        Activity camera = Robolectric.buildActivity(screen, started.intent).setup().get();
        BackendRule.await(camera::isFinishing);
        // The camera screen's result code and intent are handed back to the judge screen by hand.
        shadowOf(activity).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    public void upload() {
        // Casts whichever dialog was shown last, so the preceding step must have shown an
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        BackendRule.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void collectsTheFaceThenAsksBeforeCollectingAgain() throws Exception {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        FaceCaptureActivityTest.cameraSees(folder);

        JudgeAgedActivity activity = verify(1, "110105193907080017");
        capture(activity, FaceCaptureActivity.class);
        // Confirming the dialog completes the collection; the screen finishes and elder 2's
        // cjstate becomes 1.
        upload();
        BackendRule.await(activity::isFinishing);
        assertEquals("老人照片采集成功", BackendRule.lastToast());
        assertEquals(1, backend.store().find("elders", "id", "2").get("cjstate").getAsInt());

        // With cjstate already 1, verifying again first shows a showing AlertDialog. Its positive
        // button leads to a fresh start of FaceCaptureActivity.
        JudgeAgedActivity again = verify(1, "110105193907080017");
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        upload();
        capture(again, FaceCaptureActivity.class);
    }

    @Test
    public void certifiesThroughTheLivenessScreen() throws Exception {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        FaceCaptureActivityTest.cameraSees(folder);

        // Mode 2 starts the liveness screen instead, and success sets rzstate to 1.
        JudgeAgedActivity activity = verify(2, "110105193907080017");
        capture(activity, FaceLiveActivity.class);
        upload();
        BackendRule.await(activity::isFinishing);
        assertEquals("补贴资格认证成功", BackendRule.lastToast());
        assertEquals(1, backend.store().find("elders", "id", "2").get("rzstate").getAsInt());
    }

    @Test
    public void refusesAnIdOfTheWrongLengthAndAnUnknownElder() {
        // Seventeen characters, one short of eighteen, are refused with no wait and before any
        // login.
        JudgeAgedActivity activity = verify(1, "11010519390708001");
        assertEquals("请输入正确的身份证号码", BackendRule.lastToast());
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        // An eighteen-digit ID that matches no elder is refused only after the backend answers, so
        // the toast is awaited.
        verify(1, "110105193907080099");
        BackendRule.await(() -> "未找到该老人信息".equals(BackendRule.lastToast()));
        // Neither refusal finishes the first screen or writes any faceRecords row.
        assertFalse(activity.isFinishing());
        assertTrue(backend.store().table("faceRecords").isEmpty());
    }
}
