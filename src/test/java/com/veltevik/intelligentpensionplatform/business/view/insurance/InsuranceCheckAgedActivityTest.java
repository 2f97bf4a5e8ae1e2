/*
 * Tests the ID-card check that guards the insurance form, in apply mode 1 and yearly-review mode
 * 2. check types an ID and taps search. formOpened waits for the check screen to close itself,
 * asserts that the form it started got the same mode, and returns the elder it passed on. The
 * tests cover three paths: elders who go straight to the form, refused elders whose reason dialog
 * leads to the form again, and IDs turned away for their length or because the elder is already
 * insured.
 */
package com.veltevik.intelligentpensionplatform.business.view.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.InsuranceInfoBean;
import com.veltevik.intelligentpensionplatform.business.view.subsidy.SubsidyMsgDialog;
import com.veltevik.intelligentpensionplatform.business.view.subsidy.SubsidyReasonDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendRule;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InsuranceCheckAgedActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Started as the home page starts it: mode 1 to apply, 2 for the yearly review. */
    public InsuranceCheckAgedActivity check(int mode, String idCard) {
        // The mode goes under EXTRA_KEY_ID, and formOpened later compares the screen's mode with
        // the form's extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsuranceCheckAgedActivity.class).putExtra("EXTRA_KEY_ID", mode);
        InsuranceCheckAgedActivity activity = Robolectric.buildActivity(InsuranceCheckAgedActivity.class, intent).setup().get();
        activity.et_id_card.setText(idCard);
        // The search answer is not awaited here, so each caller waits for the outcome it expects.
        BackendRule.click(activity.findViewById(R.id.btn_search));
        return activity;
    }

    /** The form the check opened in the check's mode, and the elder it was given. */
    public static InsuranceInfoBean formOpened(InsuranceCheckAgedActivity activity) {
        // The lookup answers after a delay, and the check screen finishes as it opens the form, so
        // finishing is the signal to wait for.
        BackendRule.await(activity::isFinishing);
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(InsuranceSubmitInfoActivity.class.getName(), form.getComponent().getClassName());
        // A default of 0 matches neither mode, so a missing extra fails this check.
        assertEquals(activity.mode, form.getIntExtra("EXTRA_KEY_ID", 0));
        return (InsuranceInfoBean) form.getSerializableExtra("EXTRA_KEY_CONTENT");
    }

    @Test
    public void anElderWhoMayApplyOrIsDueForReviewGetsTheForm() {
        // In apply mode the elder handed on carries the typed ID. In review mode it carries the
        // stored elder's name and subsidy type.
        assertEquals("110105194105060028", formOpened(check(1, "110105194105060028")).idCard);
        InsuranceInfoBean insured = formOpened(check(2, "110105194203150026"));
        assertEquals("张秀英", insured.name);
        assertEquals("DB01", insured.subsidyType);
    }

    @Test
    public void aRefusalShowsItsReasonAndConfirmingAsksAgain() throws Exception {
        // Each row gives, in order: the mode, the ID, the expected reason, the confirm button's
        // text, the state field to read back, and the expected name.
        String[][] cases = {{"1", "110105193907080017", "户口本本人页照片不清晰，请重新上传", "重新申请", "guaranteeState", "张国强"},
                {"2", "320102194609210045", "年审照片与本人不符，请重新提交", "重新年审", "examineState", "李桂兰"}};
        for (String[] c : cases) {
            InsuranceCheckAgedActivity activity = check(Integer.parseInt(c[0]), c[1]);
            // The dialog must also be showing, so a reason dialog left dismissed by the earlier
            // case is not taken for this one.
            BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof SubsidyReasonDialog && ShadowDialog.getLatestDialog().isShowing());
            SubsidyReasonDialog dialog = (SubsidyReasonDialog) ShadowDialog.getLatestDialog();
            assertEquals(c[2], dialog.tv_reason.getText().toString());
            assertEquals(c[3], dialog.tv_confirm.getText().toString());
            BackendRule.click(dialog.tv_confirm);
            InsuranceInfoBean bean = formOpened(activity);
            assertEquals(c[5], bean.name);
            // The form is opened on the returned elder to check that the refused elder's stored
            // subsidy type comes up preselected.
            InsuranceSubmitInfoActivity form = InsuranceSubmitInfoActivityTest.start(Integer.parseInt(c[0]), bean);
            assertEquals("城市特困人员供养", ((Map<?, ?>) form.spinner_subsidy_type.getSelectedItem()).get("name")); // TK01, as stored
            // The stored state field still reads 0 after confirming, so asking again does not
            // change it.
            assertEquals(0, backend.store().find("elders", "idcard", c[1]).get(c[4]).getAsInt());
        }
    }

    @Test
    public void anIdOfTheWrongLengthIsRefusedAndAnInsuredElderGetsAMessage() {
        // Seventeen digits, one short of the 18 an ID card has. The toast is read at once, with no
        // await.
        InsuranceCheckAgedActivity activity = check(1, "11010519420315002");
        assertEquals("请输入完整身份证号或者扫描身份证！", BackendRule.lastToast());

        activity.et_id_card.setText("110105194203150026");
        BackendRule.click(activity.findViewById(R.id.btn_search));
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof SubsidyMsgDialog);
        SubsidyMsgDialog dialog = (SubsidyMsgDialog) ShadowDialog.getLatestDialog();
        assertEquals("该老人已参保，无需重复申请", dialog.tv_tip.getText().toString());
        // The screen stays open while the message dialog is up; only confirming the dialog closes
        // it.
        assertFalse(activity.isFinishing());
        BackendRule.click(dialog.tv_confirm);
        assertTrue(activity.isFinishing());
    }
}
