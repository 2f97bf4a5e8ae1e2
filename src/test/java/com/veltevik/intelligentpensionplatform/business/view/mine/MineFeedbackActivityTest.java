/*
 * Covers the feedback form: choosing type and target, typing subject and description, attaching
 * pictures through the image picker, submitting as zhangwei and reading the stored feedback row.
 * pick is shared with other screens' tests: it seeds the pictures directory, taps a grid's add
 * tile, drives the picker activity that starts, and feeds its result back to the screen. The
 * second test shows the screen and the backend refuse a missing subject or description with the
 * same text.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.FeedbackSubmitBean;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.api.ApiRepository;
import server.BackendRule;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineFeedbackActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Taps the grid's add tile and ticks the first count pictures in the gallery the picker lists. */
    public static void pick(Activity screen, RecyclerView grid, int count) throws Exception {
        // Copying the app's logo as photo0.png, photo1.png and so on gives the picker exactly
        // count images to list; REPLACE_EXISTING lets pick run twice in one test, as
        // AddGuardianActivityTest does, without failing on a file already there.
        File pictures = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        for (int i = 0; i < count; i++) {
            Files.copy(new File("src/main/res/mipmap/logo.png").toPath(), new File(pictures, "photo" + i + ".png").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        // Adapter position 0 of the grid is the add tile, which starts the picker for a result.
        BackendRule.click(grid.findViewHolderForAdapterPosition(0).itemView);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, started.intent).setup().get();
        // The picker's root layout holds the picture list as child 1 and the control that ends the
        // selection as child 0.
        ViewGroup layout = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) layout.getChildAt(1);
        for (int i = 0; i < count; i++) {
            // Clicking items 0 to count−1 ticks the first count pictures in list order.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        layout.getChildAt(0).performClick();
        // The picker's result code and intent go back to the screen under the original request, as
        // onActivityResult would deliver them.
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    public MineFeedbackActivity open() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        return Robolectric.buildActivity(MineFeedbackActivity.class).setup().get();
    }

    @Test
    public void aFeedbackWithPhotosIsStored() throws Exception {
        MineFeedbackActivity activity = open();
        // Type 2 and target 3 are the values checked in the stored row below.
        activity.rg_type.check(R.id.rtb_type_2);
        activity.rg_target.check(R.id.rtb_target_3);
        activity.et_subject.setText("助餐送餐不及时");
        activity.et_feedback.setText("上周三午餐送到时已经凉了。");
        pick(activity, activity.rvImage, 2);
        assertEquals(2, activity.imagePaths.size());
        // Two chosen pictures plus the add tile make three grid items.
        assertEquals(3, activity.imageAdapter.getItemCount());

        BackendRule.click(activity.btnSubmit);
        BackendRule.await(activity::isFinishing);
        assertEquals("提交成功", BackendRule.lastToast());
        List<JsonObject> feedback = backend.store().table("feedback");
        JsonObject stored = feedback.get(feedback.size() - 1);
        assertEquals("助餐送餐不及时", stored.get("title").getAsString());
        assertEquals("上周三午餐送到时已经凉了。", stored.get("content").getAsString());
        assertEquals(2, stored.get("type").getAsInt());
        assertEquals(3, stored.get("target").getAsInt());
        // 1001 is the id of the logged-in account.
        assertEquals(1001, stored.get("userId").getAsInt());
        // The stored image field joins the uploaded pictures with "@", so two photos split into
        // two parts.
        assertEquals(2, stored.get("image").getAsString().split("@").length);
    }

    @Test
    public void subjectAndDescriptionAreRequired() {
        MineFeedbackActivity activity = open();
        BackendRule.click(activity.btnSubmit);
        assertEquals("请输入主题", BackendRule.lastToast());
        activity.et_subject.setText("建议");
        BackendRule.click(activity.btnSubmit);
        assertEquals("请输入描述", BackendRule.lastToast());
        assertFalse(activity.isFinishing());

        FeedbackSubmitBean bean = new FeedbackSubmitBean();
        bean.title = "建议";
        // The backend, called directly with only a title, refuses with the same text as the screen
        // and a negative code.
        BaseEntity answer = BackendRule.call(o -> new ApiRepository().submitFeedback(bean, o));
        assertEquals("请输入描述", answer.msg);
        assertTrue(answer.code < 0);
        // The single row is the store's starting one, so neither the screen nor the direct call
        // added feedback.
        assertEquals(1, backend.store().table("feedback").size());
    }
}
