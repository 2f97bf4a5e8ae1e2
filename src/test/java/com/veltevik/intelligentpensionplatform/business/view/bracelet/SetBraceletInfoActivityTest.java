/*
 * Tests the bracelet edit screen. The first test reaches it from the info screen's edit button and
 * changes height, phone and the heart-rate high value. It leaves the heart-rate low blank, toggles
 * the fall switch and saves, then feeds the result back to the info screen and checks the
 * refreshed values. The second test opens an empty form and submits again and again, each time
 * fixing only the cause of the last refusal, so the checks must refuse in a fixed order. It ends
 * with an out-of-range pair value and a store left untouched.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class SetBraceletInfoActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Sets a pair in its value dialog. */
    public static void pair(SetBraceletInfoActivity activity, int row, String high, String low) {
        // Clicking the row opens the value dialog held in activity.dialog. That dialog must exist
        // before its two fields are written and its confirm button is pressed.
        BackendRule.click(activity.findViewById(row));
        ((EditText) activity.dialog.findViewById(R.id.et_boundary_high)).setText(high);
        ((EditText) activity.dialog.findViewById(R.id.et_boundary_low)).setText(low);
        BackendRule.click(activity.dialog.findViewById(R.id.btn_boundary));
    }

    @Test
    public void theSavedValuesComeBackInInfo() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        BraceletInfoActivity info = BraceletInfoActivityTest.open();
        BackendRule.click(info.findViewById(R.id.ftv_right));
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        SetBraceletInfoActivity activity = Robolectric.buildActivity(SetBraceletInfoActivity.class, edit.intent).setup().get();
        // The edit screen is built from the intent the info screen started, and it arrives filled
        // with the current record.
        assertEquals("张秀英", activity.et_bracelet_username.getText().toString());

        activity.et_bracelet_height.setText("160");
        activity.et_bracelet_phone.setText("13601010009");
        // The low value is left blank, yet info later shows "120(高频)/50(低频)". A blank half keeps
        // the value already held.
        pair(activity, R.id.tv_bracelet_hr_boundary, "120", "");
        // The switch starts on in the seeded record; this click turns it off, as the final check
        // expects.
        BackendRule.click(activity.sb_fall_warning);
        BackendRule.click(activity.findViewById(R.id.btn_submit));
        BackendRule.await(activity::isFinishing);
        assertEquals("修改成功！", BackendRule.lastToast());

        // The edit result is handed to the info screen by hand. The info screen then reloads, and
        // the wait on the height text covers that reload.
        shadowOf(info).receiveResult(edit.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        BackendRule.await(() -> "160CM".equals(info.tv_bracelet_height.getText().toString()));
        assertEquals("13601010009", info.tv_bracelet_phone.getText().toString());
        assertEquals("120(高频)/50(低频)", info.tv_bracelet_hr_boundary.getText().toString());
        assertFalse(info.sb_fall_warning.isChecked());
    }

    @Test
    public void theChecksRefuseInTurn() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetBraceletInfoActivity.class)
                .putExtra("EXTRA_KEY_ID2", BraceletSettingsActivityTest.SERIAL);
        SetBraceletInfoActivity activity = Robolectric.buildActivity(SetBraceletInfoActivity.class, intent).setup().get();
        // fills[i] runs after refusal i and fixes exactly that cause, so the next submit meets the
        // next check. A height of "0" is refused with the same message as an empty height. A
        // blood-pressure boundary low of "0" is refused twice in the same way.
        Runnable[] fills = {
                () -> activity.et_bracelet_username.setText("王秀兰"),
                () -> activity.tv_bracelet_birthday.setText("1945-06-01"),
                () -> activity.et_bracelet_height.setText("0"),
                () -> activity.et_bracelet_height.setText("155"),
                () -> activity.et_bracelet_weight.setText("52"),
                () -> activity.et_bracelet_phone.setText("1360101000"),
                () -> activity.et_bracelet_phone.setText("13601010009"),
                () -> pair(activity, R.id.tv_bracelet_bp_normal, "125", "80"),
                () -> pair(activity, R.id.tv_bracelet_bp_boundary, "150", "0"),
                () -> pair(activity, R.id.tv_bracelet_bp_boundary, "", "95"),
        };
        // Eleven refusals face ten fills, so the last submit has no fill. The blank high in the
        // final blood-pressure pair keeps the earlier 150 and passes, which leaves the heart-rate
        // check as the next refusal.
        String[] refusals = {"请输入姓名", "未选择生日", "请输入身高", "请输入身高", "请输入体重", "请输入手机号",
                "请输入正确的手机号码", "请输入标准血压值", "请输入血压阀值", "请输入血压阀值", "请输入心率阀值"};
        for (int i = 0; i < refusals.length; i++) {
            BackendRule.click(activity.findViewById(R.id.btn_submit));
            assertEquals(refusals[i], BackendRule.lastToast());
            if (i < fills.length) fills[i].run();
        }
        // The number refusal is shown on the dialog's own confirm, before any submit.
        pair(activity, R.id.tv_bracelet_hr_boundary, "99999999999", "50");
        assertEquals("请输入正确的数值", BackendRule.lastToast());
        // With every earlier field filled, clearing height makes height the first failing check
        // again. The screen stays open and the stored name is unchanged, so nothing was saved.
        activity.et_bracelet_height.setText("");
        BackendRule.click(activity.findViewById(R.id.btn_submit));
        assertEquals("请输入身高", BackendRule.lastToast());
        assertFalse(activity.isFinishing());
        assertEquals("张秀英", backend.store().find("bracelets", "equipment", BraceletSettingsActivityTest.SERIAL).get("name").getAsString());
    }
}
