/*
 * Tests SubsidySubmitInfoActivity, the subsidy application form. The helpers build the state of a
 * filled form in steps. pictures copies files into the Pictures dir, and pick runs the picker for
 * a photo slot and hands its result back. start opens the form, with or without a bean, and waits
 * for the bank and area lists. select and pickMoveInDate idle the looper or confirm the date
 * dialog so that each choice takes effect. submit advances the clock before tapping. One test
 * uploads a full application and checks the stored elder. The other submits after each field and
 * checks which field the toast names.
 */
package com.veltevik.intelligentpensionplatform.business.view.subsidy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.SubsidyInfoBean;
import com.veltevik.intelligentpensionplatform.network.entity.SubsidyInfoEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.api.PensionApi;
import server.BackendRule;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SubsidySubmitInfoActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Puts pictures in the app's Pictures dir, where the picker lists them (by name). */
    public static void pictures(Activity activity, String... names) throws Exception {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdirs makes the directory if it is not there yet, so the copy below has a place to go.
        dir.mkdirs();
        for (String name : names) {
            // REPLACE_EXISTING lets this helper run more than once on the same names, unlike
            // pickPhoto.
            Files.copy(new File("src/main/res/mipmap/logo.png").toPath(), new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Taps the view that opens the picker, ticks the pictures at those positions and hands the choice back. */
    public static void pick(Activity activity, View opener, int... positions) {
        BackendRule.click(opener);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, started.intent).setup().get();
        // The same layout order is assumed as in pickPhoto: confirm view first, picture list
        // second.
        LinearLayout content = (LinearLayout) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) content.getChildAt(1);
        for (int position : positions) {
            // Each click ticks the picture at that position; passing the position as the id is
            // enough for the picker list.
            list.performItemClick(null, position, position);
        }
        // Tapping the confirm view sets the picker's result, which the next line reads.
        content.getChildAt(0).performClick();
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    public static SubsidySubmitInfoActivity start(SubsidyInfoBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubsidySubmitInfoActivity.class);
        // With a null bean the intent has no bean extra, as when the form is opened for an ID with
        // no scanned card.
        if (bean != null) {
            intent.putExtra("intent_extra_info_bean", bean);
        }
        SubsidySubmitInfoActivity activity = Robolectric.buildActivity(SubsidySubmitInfoActivity.class, intent).setup().get();
        // Position 0 counts as no choice (the ordered test expects 请选择开户行 before select(…, 1)), so
        // the lists must hold more than one entry before any selection is made.
        BackendRule.await(() -> activity.bankMaps.size() > 1 && activity.areaMaps.size() > 1);
        return activity;
    }

    public void submit(SubsidySubmitInfoActivity activity) {
        // Each call moves the clock one second, so repeated submits in the ordered test are each
        // handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the guard against a second tap
        BackendRule.click(activity.findViewById(R.id.btn_submit_info));
    }

    public void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // setSelection posts the selection callback, and idling runs it before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void pickMoveInDate(SubsidySubmitInfoActivity activity) {
        // Only after 是 is chosen does the form ask for a move-in date.
        BackendRule.click(activity.findViewById(R.id.rg_is_move_in_yes));
        BackendRule.click(activity.tv_move_in_date);
        // The view tagged submit confirms the date the dialog already shows.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
    }

    @Test
    public void theFormFromTheArchiveUploadsTheApplicationWithItsSixPhotos() throws Exception {
        // As the mine page opens it for an elder of the account (request 110).
        SubsidyInfoBean bean = new SubsidyInfoBean();
        bean.name = "张国强";
        bean.idcard = "110105193907080017";
        bean.sex = 1;
        bean.currentAddress = "北京市朝阳区朝阳北路99号3单元201";
        SubsidySubmitInfoActivity activity = start(bean);
        // Six pictures give the picker positions 0 to 5, one for each photo slot below.
        pictures(activity, "a.png", "b.png", "c.png", "d.png", "e.png", "f.png");
        activity.et_phone.setText("13601010002");
        activity.et_bank_card.setText("6228480012345678901");
        activity.et_bank_account.setText("张国强");
        // Bank position 2 is the bank stored below as 中国农业银行.
        select(activity.spinner_bank_name, 2);
        pickMoveInDate(activity);
        // Area position 2 is stored below as region 朝外街道.
        select(activity.spinner_area_name, 2);
        int[] slots = {R.id.fl_portrait, R.id.cl_id_card_front, R.id.cl_id_card_back, R.id.cl_residence_book, R.id.cl_residence_book1, R.id.cl_promise_book};
        for (int i = 0; i < slots.length; i++) {
            // Slot i gets the picture at position i, so a.png goes to the portrait and f.png to
            // the promise book.
            pick(activity, activity.findViewById(slots[i]), i);
        }
        // Once its photo is picked, the promise-book image becomes visible.
        assertEquals(View.VISIBLE, activity.iv_promise_book.getVisibility());
        BackendRule.click(activity.cb_promise);
        submit(activity);

        BackendRule.await(activity::isFinishing);
        assertEquals("上传成功！", BackendRule.lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject elder = backend.store().find("elders", "idcard", "110105193907080017");
        JsonObject subsidy = elder.getAsJsonObject("subsidy");
        // openBank holds a bank type id, which is looked up again in the store to get its name.
        assertEquals("中国农业银行", backend.store().find("bankTypes", "id", subsidy.get("openBank").getAsString()).get("valueDescription").getAsString());
        assertEquals("朝外街道", subsidy.get("regionName").getAsString());
        // The move-in time is stored as the same text the form shows.
        assertEquals(activity.tv_move_in_date.getText().toString(), subsidy.get("immigTime").getAsString());
        JsonArray photos = subsidy.getAsJsonArray("photos");
        assertEquals(6, photos.size());
        assertEquals("a.png", photos.get(0).getAsJsonObject().get("name").getAsString());
        // the household register's cover is image6, its own page image5
        assertEquals("image6", photos.get(5).getAsJsonObject().get("part").getAsString());
        // d.png went into cl_residence_book, the fourth slot, yet it is uploaded last.
        assertEquals("d.png", photos.get(5).getAsJsonObject().get("name").getAsString());
        // After the upload, the state call for this ID returns code -2.
        SubsidyInfoEntity state = BackendRule.<SubsidyInfoEntity>call(o -> new PensionApi().getSubsidyState("110105193907080017", o));
        assertEquals(-2, state.code);
    }

    @Test
    public void theRequiredFieldsAreCheckedInTheFormsOrder() throws Exception {
        // As the elder check opens it for an ID not in the archive, with no card scanned.
        SubsidySubmitInfoActivity activity = start(null);
        // One picture is enough, because each pick in the steps uses position 0.
        pictures(activity, "a.png");
        // Each row holds the toast expected from a submit and then the action that fills that
        // field; a null toast skips the submit and a null action ends the checks.
        Object[][] steps = {
                {"请输入老人姓名", (Runnable) () -> activity.et_aged_name.setText("王秀兰")},
                {"请输入老人身份证号", (Runnable) () -> activity.et_idcard.setText("110105194105060028")},
                {"请输入老人电话号码", (Runnable) () -> activity.et_phone.setText("13601010005")},
                {"请输入老人家庭住址", (Runnable) () -> activity.et_aged_address.setText("北京市朝阳区呼家楼北街6号")},
                {"请输入银行卡号", (Runnable) () -> activity.et_bank_card.setText("6228480012345678902")},
                {"请输入银行开户人", (Runnable) () -> activity.et_bank_account.setText("王秀兰")},
                {"请选择开户行", (Runnable) () -> select(activity.spinner_bank_name, 1)},
                {null, (Runnable) () -> BackendRule.click(activity.findViewById(R.id.rg_is_move_in_yes))},
                {"请选择迁入时间", (Runnable) () -> pickMoveInDate(activity)},
                {"请选择所属辖区", (Runnable) () -> select(activity.spinner_area_name, 3)},
                {"请选择老人肖像照片", (Runnable) () -> pick(activity, activity.findViewById(R.id.fl_portrait), 0)},
                {"请选择身份证信息面照片", (Runnable) () -> pick(activity, activity.findViewById(R.id.cl_id_card_front), 0)},
                {"请选择身份证国徽面照片", (Runnable) () -> pick(activity, activity.findViewById(R.id.cl_id_card_back), 0)},
                {"请选择户口本本人照片", (Runnable) () -> pick(activity, activity.findViewById(R.id.cl_residence_book1), 0)},
                {"请勾选承诺书", null},
        };
        for (Object[] step : steps) {
            if (step[0] != null) {
                // The submit comes before each action, so the toast names the first field that is
                // still empty.
                submit(activity);
                assertEquals(step[0], BackendRule.lastToast());
            }
            if (step[1] != null) {
                ((Runnable) step[1]).run();
            }
        }
        assertFalse(activity.isFinishing());
        // The form never passed its checks, so no elder with this ID was stored.
        assertNull(backend.store().find("elders", "idcard", "110105194105060028"));
    }
}
