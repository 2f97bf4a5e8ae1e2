/*
 * Tests the insurance form in apply and review modes. start builds the form as the check screen
 * would, waits for the subsidy and area lists to load, and supplies three pictures. addPhotos
 * picks pictures through the grid's add tile, and submit waits a second before tapping. The apply
 * test shows the missing-name refusal, fills every field, removes one photo, and reads the stored
 * guarantee and a fresh lookup back. The review test opens on the elder the API returns and checks
 * that the name is locked and that a photo is required.
 */
package com.veltevik.intelligentpensionplatform.business.view.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.InsuranceInfoBean;
import com.veltevik.intelligentpensionplatform.business.view.subsidy.SubsidySubmitInfoActivityTest;
import com.veltevik.intelligentpensionplatform.network.entity.InsuranceInfoEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.PensionApi;
import server.BackendRule;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InsuranceSubmitInfoActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Started as the elder check starts it: its mode and the elder it found. */
    public static InsuranceSubmitInfoActivity start(int mode, InsuranceInfoBean bean) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsuranceSubmitInfoActivity.class)
                .putExtra("EXTRA_KEY_ID", mode).putExtra("EXTRA_KEY_CONTENT", bean);
        InsuranceSubmitInfoActivity activity = Robolectric.buildActivity(InsuranceSubmitInfoActivity.class, intent).setup().get();
        // Waits until both name lists hold more than one entry, so selections made right after
        // start have loaded entries to choose from.
        BackendRule.await(() -> activity.subsidyNames.size() > 1 && activity.areaNames.size() > 1);
        // Supplies a.png, b.png and c.png as pick positions 0, 1 and 2.
        SubsidySubmitInfoActivityTest.pictures(activity, "a.png", "b.png", "c.png");
        return activity;
    }

    /** Taps the grid's add tile and picks the pictures at those positions. */
    public void addPhotos(InsuranceSubmitInfoActivity activity, int... positions) {
        // The grid's first tile is the add tile, which opens the picker.
        SubsidySubmitInfoActivityTest.pick(activity, activity.rvImage.findViewHolderForAdapterPosition(0).itemView, positions);
        // Idling lets selectedMedia and the grid catch up before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void submit(InsuranceSubmitInfoActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the guard against a second tap
        BackendRule.click(activity.findViewById(R.id.btn_submit_info));
    }

    @Test
    public void anApplicationIsCheckedAndSentWithItsPhotos() throws Exception {
        InsuranceInfoBean bean = new InsuranceInfoBean();
        bean.idCard = "110105194105060028";
        InsuranceSubmitInfoActivity activity = start(1, bean);
        submit(activity);
        // On an empty form, the first complaint is the missing name.
        assertEquals("请输入老人姓名", BackendRule.lastToast());

        activity.et_aged_name.setText("王秀兰");
        // The stored results below show how these choices are saved: the woman button as sex true,
        // the isolated button as businessType 2, subsidy position 3 as TK01, and area position 3
        // as regionId 3.
        BackendRule.click(activity.findViewById(R.id.rb_sex_woman));
        activity.et_phone.setText("13601010005");
        activity.et_community.setText("呼家楼街道北街社区");
        BackendRule.click(activity.findViewById(R.id.rb_old_isolated));
        activity.spinner_subsidy_type.setSelection(3);
        activity.spinner_area_name.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        addPhotos(activity, 0, 1, 2);
        // With the add tile at grid position 0, position 1 holds a.png and position 2 holds b.png.
        // Deleting b.png leaves a and c, which become stored photos 0 and 1.
        BackendRule.click(activity.rvImage.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_del));
        assertEquals(2, activity.selectedMedia.size());
        submit(activity);

        BackendRule.await(activity::isFinishing);
        assertEquals("提交成功！", BackendRule.lastToast());
        // The form reports RESULT_OK to whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject elder = backend.store().find("elders", "idcard", "110105194105060028");
        assertEquals(true, elder.get("sex").getAsBoolean());
        JsonObject guarantee = elder.getAsJsonObject("guarantee");
        assertEquals("TK01", guarantee.get("subsidyType").getAsString());
        assertEquals(2, guarantee.get("businessType").getAsInt());
        assertEquals(3, guarantee.get("regionId").getAsInt());
        assertEquals("a.png", guarantee.getAsJsonArray("photos").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("c.png", guarantee.getAsJsonArray("photos").get(1).getAsJsonObject().get("name").getAsString());
        // A new lookup by the same ID now reports the application as under review.
        InsuranceInfoEntity check = BackendRule.<InsuranceInfoEntity>call(o -> new PensionApi().getGuaranteeByIdCard("110105194105060028", o));
        assertEquals("该老人的参保申请正在审核中", check.msg);
    }

    @Test
    public void theReviewLocksTheFormAndNeedsAPhoto() throws Exception {
        InsuranceInfoEntity found = BackendRule.<InsuranceInfoEntity>call(o -> new PensionApi().getExamineByIdCard("110105194203150026", o));
        // The review form opens on the elder exactly as the examine lookup returned it.
        InsuranceSubmitInfoActivity activity = start(2, found.data);
        assertEquals("张秀英", activity.et_aged_name.getText().toString());
        // In review mode the name is filled in from the stored elder and cannot be edited.
        assertFalse(activity.et_aged_name.isEnabled());
        submit(activity);
        assertEquals("请选择附件图片", BackendRule.lastToast());

        // Picking position 1 adds b.png, which becomes the review's first stored photo.
        addPhotos(activity, 1);
        submit(activity);
        BackendRule.await(activity::isFinishing);
        assertEquals("提交成功！", BackendRule.lastToast());
        JsonObject elder = backend.store().find("elders", "idcard", "110105194203150026");
        // A review submit sets examineState to 1.
        assertEquals(1, elder.get("examineState").getAsInt());
        assertEquals("b.png", elder.getAsJsonObject("examine").getAsJsonArray("photos").get(0).getAsJsonObject().get("name").getAsString());
    }
}
