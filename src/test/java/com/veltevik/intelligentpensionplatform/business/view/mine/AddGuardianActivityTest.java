/*
 * Drives the add-guardian screen as the logged-in zhangwei through selection, form entry, photo
 * picking and submit, then reads what landed in the backend's guardianApplications table.
 * openAndChooseElder logs in, opens the screen and waits for the elder spinner to load, and choose
 * moves the spinner and lets the main looper deliver the selection. The tests cover a stored
 * application, the order in which the screen's own checks refuse, and the backend's refusals when
 * it is called directly. Photos are picked through MineFeedbackActivityTest.pick.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AddGuardianBean;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.PensionApi;
import server.BackendRule;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddGuardianActivityTest {
    /**
     * The rule gives each test the backend and its store, so row counts such as the single
     * starting application hold per test.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** Opens the screen for zhangwei and chooses the one elder that has no guardian yet (张国强). */
    public AddGuardianActivity openAndChooseElder() {
        // Waiting on isFinishing of the login screen makes sure the session is in place before the
        // guardian screen asks for its elders.
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        AddGuardianActivity activity = Robolectric.buildActivity(AddGuardianActivity.class).setup().get();
        // Two spinner items means the load has finished: position 0 is the entry that still counts
        // as no elder chosen (see theChecksRefuseInFormOrder), and position 1 is the elder without
        // a guardian.
        BackendRule.await(() -> activity.spinnerItems.size() == 2);
        assertEquals("张国强", activity.spinnerItems.get(1).get("name"));
        return activity;
    }

    public static void choose(AddGuardianActivity activity, int position) {
        activity.spinner_aged.setSelection(position);
        // setSelection reaches the screen's selection listener through the main looper, so idling
        // it makes the choice take effect before the next step reads or submits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anApplicationForTheChosenElderIsStored() throws Exception {
        AddGuardianActivity activity = openAndChooseElder();
        choose(activity, 1);
        activity.et_guardian_name.setText("张明");
        activity.et_idcard.setText("110105199204153512");
        activity.et_phone.setText("13911112222");
        activity.et_relation_name.setText("孙子");
        // One picture goes into each photo grid, the front face and then the emblem face, because
        // submit refuses unless both hold one.
        MineFeedbackActivityTest.pick(activity, activity.rvImage, 1);
        MineFeedbackActivityTest.pick(activity, activity.rvImage1, 1);

        BackendRule.click(activity.findViewById(R.id.btn_submit));
        BackendRule.await(activity::isFinishing);
        assertEquals("添加成功，等待审核！", BackendRule.lastToast());
        List<JsonObject> applications = backend.store().table("guardianApplications");
        JsonObject stored = applications.get(applications.size() - 1);
        // Spinner position 1 maps to archive id 2 in the stored data.
        assertEquals(2, stored.get("oldArchivesId").getAsInt());
        assertEquals("张明", stored.get("name").getAsString());
        assertEquals("110105199204153512", stored.get("idCard").getAsString());
        assertEquals("孙子", stored.get("relationName").getAsString());
        // The form fills neither relation nor sex, and both arrive as 0.
        assertEquals(0, stored.get("relation").getAsInt());
        assertEquals(0, stored.get("sex").getAsInt());
        // The photo fields only have to be non-empty here, because their content depends on the
        // picked file.
        assertFalse(stored.get("idCardJust").getAsString().isEmpty());
        assertFalse(stored.get("idCardBack").getAsString().isEmpty());
    }

    @Test
    public void theChecksRefuseInFormOrder() throws Exception {
        AddGuardianActivity activity = openAndChooseElder();
        // With nothing chosen, the elder check answers before any field check.
        BackendRule.click(activity.findViewById(R.id.btn_submit));
        assertEquals("请选择老人", BackendRule.lastToast());
        choose(activity, 1);
        String[] toasts = {"请输入新增照护人的姓名", "请输入身份证号", "请输入手机号", "请输入与老人关系"};
        EditText[] fields = {activity.et_guardian_name, activity.et_idcard, activity.et_phone, activity.et_relation_name};
        // Each pass submits, expects the toast for the first empty field, then fills that field
        // with "1", so the four toasts must come in exactly this order.
        for (int i = 0; i < fields.length; i++) {
            BackendRule.click(activity.findViewById(R.id.btn_submit));
            assertEquals(toasts[i], BackendRule.lastToast());
            fields[i].setText("1");
        }
        BackendRule.click(activity.findViewById(R.id.btn_submit));
        assertEquals("请选择身份证信息面照片", BackendRule.lastToast());
        MineFeedbackActivityTest.pick(activity, activity.rvImage, 1);
        BackendRule.click(activity.findViewById(R.id.btn_submit));
        assertEquals("请选择身份证国徽面照片", BackendRule.lastToast());
        // Going back to position 0 after everything else is filled shows the elder check still
        // applies last of all.
        choose(activity, 0);
        BackendRule.click(activity.findViewById(R.id.btn_submit));
        assertEquals("请选择老人", BackendRule.lastToast());
        assertFalse(activity.isFinishing());
        // The single row is the one the store starts with, so none of the refused submits stored
        // anything.
        assertEquals(1, backend.store().table("guardianApplications").size());
    }

    @Test
    public void theBackendRefusesAMissingPhotoOrAnotherAccountsElder() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        AddGuardianBean bean = new AddGuardianBean();
        bean.oldArchivesId = 2;
        bean.name = "张明";
        bean.idCard = "110105199204153512";
        bean.phone = "13911112222";
        bean.relationName = "孙子";
        bean.idCardJust = "aGVsbG8=";
        // Calling PensionApi directly skips the screen's checks, so this answer comes from the
        // backend's own validation.
        BaseEntity answer = BackendRule.call(o -> new PensionApi().applyGuardian(bean, o));
        assertEquals("请上传身份证正反面照片", answer.msg);
        // Only the front photo is set here, so the refusal is about the missing photo and carries
        // a negative code.
        assertTrue(answer.code < 0);

        bean.idCardBack = "aGVsbG8=";
        // With both photos now set, archive id 3, an elder of another account, is what the backend
        // refuses.
        bean.oldArchivesId = 3;
        answer = BackendRule.call(o -> new PensionApi().applyGuardian(bean, o));
        assertEquals("未找到该老人信息", answer.msg);
        assertEquals(1, backend.store().table("guardianApplications").size());
    }
}
