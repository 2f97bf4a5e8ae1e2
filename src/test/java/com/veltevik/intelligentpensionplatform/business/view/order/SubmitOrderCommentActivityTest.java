/*
 * Tests the order comment form, which is reached from a row's comment button on the order list.
 * pickPhoto copies a picture into the app's Pictures dir, taps the add tile, runs the picker and
 * hands its result back, after which the form's images can be submitted. The first test submits a
 * grade, text and photo, then checks the backend store and a freshly opened OrderDetailActivity.
 * The second test covers the rows, intents and grade that must not open the form or submit.
 */
package com.veltevik.intelligentpensionplatform.business.view.order;

import static com.veltevik.intelligentpensionplatform.business.view.main.OrderFragmentTest.page;
import static com.veltevik.intelligentpensionplatform.business.view.main.OrderFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.main.OrderFragment;
import com.veltevik.intelligentpensionplatform.business.view.main.OrderFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class SubmitOrderCommentActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Picks the one picture of the app's Pictures dir through the add tile and the picker. */
    public static void pickPhoto(SubmitOrderCommentActivity activity) throws Exception {
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Files.copy with no options throws if meal.png already exists, so this helper can run
        // only once per test.
        Files.copy(new File("src/main/res/mipmap/logo.png").toPath(), new File(pictures, "meal.png").toPath());
        // The image list must be laid out before getChildAt(0) returns the add tile and not null.
        shadowOf(Looper.getMainLooper()).idle();
        BackendRule.click(activity.rvImage.getChildAt(0));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker must be started with request code 10001, which the form uses when it reads
        // the result back.
        assertEquals(10001, pick.requestCode);
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        // Under the picker's content root, child 0 is the confirm view and child 1 is the picture
        // list; the steps below depend on that order.
        ViewGroup layout = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) layout.getChildAt(1)).setItemChecked(0, true);
        BackendRule.click(layout.getChildAt(0));
        // Handing the picker's result code and intent back runs the form's result handling, as a
        // real return from the picker would.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void aCommentWithAPhotoShowsOnTheOrder() throws Exception {
        OrderFragment fragment = OrderFragmentTest.openLoaded();
        // Row 5 of page 2 is an order that can still be commented on.
        BackendRule.click(row(page(fragment, 2), 5).findViewById(R.id.tv_comment));
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        SubmitOrderCommentActivity activity = Robolectric.buildActivity(SubmitOrderCommentActivity.class, intent).setup().get();
        activity.ratingBar.setRating(4);
        activity.et_comment.setText("送餐准时，饭菜可口");
        pickPhoto(activity);
        assertEquals(2, activity.imageItems.size());

        BackendRule.click(activity.findViewById(R.id.btn_submit));
        // The form finishes after a successful submit, so finishing marks the end of the upload.
        BackendRule.await(activity::isFinishing);
        assertEquals("提交成功！", BackendRule.lastToast());
        JsonObject order = backend.store().find("orders", "id", "5");
        // After the submit, order 5 is stored with state 1 and grade 4.
        assertEquals(1, order.get("state").getAsInt());
        assertEquals(4, order.get("grade").getAsInt());

        // The detail is opened with an intent that has only the id, as a later visit would be.
        OrderDetailActivity detail = OrderDetailActivityTest.detail(new Intent().putExtra("EXTRA_KEY_ID", 5));
        assertEquals("送餐准时，饭菜可口", detail.tv_evaluation.getText().toString());
        assertEquals(4, detail.ratingBar.getRating(), 0);
        assertEquals(View.VISIBLE, detail.ll_comment_img.getVisibility());
        // The stored picture is named after the order id and its position, 5 and 1 here, under the
        // server's upload/comment path.
        assertEquals(backend.server.baseUrl() + "upload/comment/5-1.jpg", detail.commentImages.get(0).imgUrl);
        assertEquals(1, detail.imageAdapter.getItemCount());
    }

    @Test
    public void onlyOrdersToCommentOpenTheFormAndAGradeIsNeeded() {
        OrderFragment fragment = OrderFragmentTest.openLoaded();
        BackendRule.click(row(page(fragment, 2), 7).findViewById(R.id.tv_comment));
        // Row 7 on page 2 already has a comment, so its comment button starts nothing.
        assertNull(shadowOf(fragment.getActivity()).getNextStartedActivity());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderCommentActivity.class);
        // With no EXTRA_KEY_ID the form finishes during setup.
        assertTrue(Robolectric.buildActivity(SubmitOrderCommentActivity.class, intent).setup().get().isFinishing());
        SubmitOrderCommentActivity activity = Robolectric.buildActivity(SubmitOrderCommentActivity.class, intent.putExtra("EXTRA_KEY_ID", 6)).setup().get();
        activity.ratingBar.setRating(0);
        BackendRule.click(activity.findViewById(R.id.btn_submit));
        // A grade of 0 is refused with 请选择评分, and order 6 keeps state 6 in the store.
        BackendRule.await(() -> "请选择评分".equals(BackendRule.lastToast()));
        assertFalse(activity.isFinishing());
        assertEquals(6, backend.store().find("orders", "id", "6").get("state").getAsInt());
    }
}
