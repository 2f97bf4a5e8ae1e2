/*
 * Tests the face dialog that the home tab opens, which collects an elder's face and certifies it
 * each month. show taps the home icon and types an ID. face waits until MainActivity starts the
 * named face screen for a result, runs that screen, and hands its result back to MainActivity. One
 * test prepares a camera picture, collects the face, certifies it, and then has a second
 * certification in the same month refused. The other shows that the buttons stay off for a short
 * ID and that certifying asks for the face first.
 */
package com.veltevik.intelligentpensionplatform.business.view.insurance;

import static com.veltevik.intelligentpensionplatform.business.view.MainActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.SplashActivityTest;
import com.veltevik.intelligentpensionplatform.business.view.MainActivity;
import com.veltevik.intelligentpensionplatform.business.view.face.FaceCaptureActivity;
import com.veltevik.intelligentpensionplatform.business.view.face.FaceCaptureActivityTest;
import com.veltevik.intelligentpensionplatform.business.view.face.FaceLiveActivity;
import com.veltevik.intelligentpensionplatform.business.view.subsidy.SubsidyMsgDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class InsuranceFaceDialogTest {
    /**
     * An 18-character ID, which the length test cuts to 17.
     */
    static final String ID = "110105194203150026";

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noPicture() {
        System.clearProperty("face.camera.picture");
    }

    /** The dialog as the home tab's iv_orders_check opens it, with the ID typed in. */
    public static InsuranceFaceDialog show(MainActivity main, String idCard) {
        BackendRule.click(main.homeFragment.getView().findViewById(R.id.iv_orders_check));
        // The test waits for the dialog to be shown before typing into its ID field.
        InsuranceFaceDialog dialog = shown(InsuranceFaceDialog.class);
        dialog.et_idcard.setText(idCard);
        return dialog;
    }

    /** Runs the face screen the home tab starts once the server has answered, and hands its face back. */
    public static void face(MainActivity main, Class<? extends Activity> screen) {
        // Holds the latest started-for-result entry between polls of the await.
        AtomicReference<ShadowActivity.IntentForResult> started = new AtomicReference<>();
        // Other screens started before (the splash's own start of MainActivity) are passed over.
        BackendRule.await(() -> started.updateAndGet(s -> s != null && s.intent.getComponent().getClassName().equals(screen.getName())
                ? s : shadowOf(main).getNextStartedActivityForResult()) != null
                && started.get().intent.getComponent().getClassName().equals(screen.getName()));
        Activity camera = Robolectric.buildActivity(screen, started.get().intent).setup().get();
        // The face screen finishes once it has set its result, so the code and data read next are
        // final.
        BackendRule.await(camera::isFinishing);
        // The result goes back under the original intent, as the system would return it, and the
        // toast awaited next depends on this delivery.
        shadowOf(main).receiveResult(started.get().intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    @Test
    public void theFaceIsCollectedThenCertifiedOnceAMonth() throws Exception {
        FaceCaptureActivityTest.cameraSees(folder);
        MainActivity main = SplashActivityTest.startAgain(backend.store());
        InsuranceFaceDialog dialog = show(main, ID);
        BackendRule.click(dialog.btn_gather);
        // The dialog closes as soon as collection starts, before the face screen runs.
        assertFalse(dialog.isShowing());
        face(main, FaceCaptureActivity.class);
        BackendRule.await(() -> "人脸采集成功".equals(BackendRule.lastToast()));
        // Collection sets guaranteeFace to 1 on the elder's row.
        assertEquals(1, backend.store().find("elders", "idcard", ID).get("guaranteeFace").getAsInt());

        BackendRule.click(show(main, ID).btn_approve);
        face(main, FaceLiveActivity.class);
        BackendRule.await(() -> "人脸认证成功".equals(BackendRule.lastToast()));
        // One certification stores exactly one guaranteeApprovals row.
        assertEquals(1, backend.store().table("guaranteeApprovals").size());

        // A second certification in the same month gets the message dialog instead of a face
        // screen.
        BackendRule.click(show(main, ID).btn_approve);
        BackendRule.await(() -> shown(SubsidyMsgDialog.class) != null);
        assertEquals("该老人本月已认证", shown(SubsidyMsgDialog.class).tv_tip.getText().toString());
    }

    @Test
    public void anIdOfTheWrongLengthLeavesTheButtonsOffAndCertifyingNeedsTheFaceFirst() {
        MainActivity main = SplashActivityTest.startAgain(backend.store());
        // substring(1) drops the first character, leaving 17.
        InsuranceFaceDialog dialog = show(main, ID.substring(1));
        assertFalse(dialog.btn_gather.isEnabled());
        assertFalse(dialog.btn_approve.isEnabled());
        // Fixing the text alone turns both buttons on, with no tap needed.
        dialog.et_idcard.setText(ID);
        assertTrue(dialog.btn_gather.isEnabled());
        assertTrue(dialog.btn_approve.isEnabled());

        BackendRule.click(dialog.btn_approve);
        BackendRule.await(() -> shown(SubsidyMsgDialog.class) != null);
        assertEquals("请先采集该老人的人脸信息", shown(SubsidyMsgDialog.class).tv_tip.getText().toString());
    }
}
