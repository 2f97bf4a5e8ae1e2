/*
 * Tests the elder check screen, which takes an ID number typed in or read from a scanned card. The
 * check helper starts the screen with no extras, enters an ID and taps check. formOpened waits for
 * the screen to finish and returns the SubsidyInfoBean passed to the form it started. scan writes
 * card fields as UTF-8 key=value lines to the file IdCardOcrHelper gives, then runs the camera
 * round trip. The outcomes are a form filled from the archive, a form filled from the card, a
 * refused ID length and a message for an elder who already has a subsidy.
 */
package com.veltevik.intelligentpensionplatform.business.view.subsidy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.SubsidyInfoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.core.IdCardOcrHelper;
import server.BackendRule;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SubsidyCheckAgedActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Started as the home page starts it when logged in: no extras. */
    public SubsidyCheckAgedActivity check(String idCard) {
        SubsidyCheckAgedActivity activity = Robolectric.buildActivity(SubsidyCheckAgedActivity.class).setup().get();
        activity.et_id_card.setText(idCard);
        BackendRule.click(activity.btn_check);
        return activity;
    }

    /** The form the check opened, and the elder it was given. */
    public static SubsidyInfoBean formOpened(Activity activity) {
        // The check screen finishes after starting the form, so the started intent can only be
        // read after that.
        BackendRule.await(activity::isFinishing);
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubsidySubmitInfoActivity.class.getName(), form.getComponent().getClassName());
        // The bean goes to the form as a Serializable extra under intent_extra_info_bean.
        return (SubsidyInfoBean) form.getSerializableExtra("intent_extra_info_bean");
    }

    /** Scans an ID card: the OCR stand-in reads the card's fields from the text file the camera stand-in hands back. */
    public void scan(Activity activity, String card) throws Exception {
        // The card text must be in the picture file before the scan starts, because the camera
        // round trip below ends with that file being read.
        Files.write(IdCardOcrHelper.getPicFile(activity).toPath(), card.getBytes(StandardCharsets.UTF_8));
        BackendRule.click(activity.findViewById(R.id.btn_card_scan));
        // The scan button starts CameraActivity for a result, and nothing else.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        Activity shot = Robolectric.buildActivity(CameraActivity.class, camera.intent).setup().get();
        // The camera activity sets its result during setup, and that result is passed back here.
        shadowOf(activity).receiveResult(camera.intent, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
    }

    @Test
    public void anElderNotAppliedForGetsTheFormFilledFromTheArchive() {
        // This ID is in the archive with no application, so the bean comes back with the archive's
        // id, name and phone.
        SubsidyInfoBean elder = formOpened(check("110105193907080017"));
        assertEquals(2, elder.oldId);
        assertEquals("张国强", elder.name);
        assertEquals("13601010002", elder.phone);
    }

    @Test
    public void aScannedCardIsCheckedAndAnElderNotInTheArchiveGetsTheCardsFields() throws Exception {
        SubsidyCheckAgedActivity activity = Robolectric.buildActivity(SubsidyCheckAgedActivity.class).setup().get();
        // This ID is not in the archive, so every field of the form comes from the scanned card.
        scan(activity, "姓名=王秀兰\n性别=女\n住址=北京市朝阳区呼家楼北街6号\n公民身份号码=110105194105060028\n");
        SubsidyInfoBean elder = formOpened(activity);
        // The scan also writes the card's ID into the screen's own field.
        assertEquals("110105194105060028", activity.et_id_card.getText().toString());
        assertEquals("王秀兰", elder.name);
        assertEquals("110105194105060028", elder.idcard);
        assertEquals("北京市朝阳区呼家楼北街6号", elder.currentAddress);
        SubsidySubmitInfoActivity form = SubsidySubmitInfoActivityTest.start(elder);
        // The card's 女 reaches the form, which checks the female radio button.
        assertEquals(R.id.rg_sex_female, form.rg_sex.getCheckedRadioButtonId());
    }

    @Test
    public void anIdOfTheWrongLengthIsRefusedAndAGrantedElderGetsAMessage() {
        // Seventeen digits is one short of a full ID, so the check stops at a toast and the screen
        // stays open.
        SubsidyCheckAgedActivity activity = check("11010519420315002");
        assertEquals("请输入完整身份证号或者扫描身份证！", BackendRule.lastToast());
        assertFalse(activity.isFinishing());

        activity.et_id_card.setText("110105194203150026");
        BackendRule.click(activity.btn_check);
        // The dialog appears only after the backend answers, so the test waits for it.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof SubsidyMsgDialog);
        SubsidyMsgDialog dialog = (SubsidyMsgDialog) ShadowDialog.getLatestDialog();
        assertEquals("该老人已享受补贴", dialog.tv_tip.getText().toString());
        BackendRule.click(dialog.tv_confirm);
        assertFalse(dialog.isShowing());
        // Confirming the message closes the dialog and also finishes the check screen.
        assertTrue(activity.isFinishing());
    }
}
