/*
 * Drives the news list screen end to end under Robolectric against the backend that BackendRule
 * provides. Each test starts NewsListActivity with a news_type extra, waits until the backend rows
 * reach newsList, and then checks the laid-out rows through the row and text helpers. The first
 * test tells text rows from picture rows by whether an iv1 view exists, then taps a row and reads
 * the intent it starts. The second test checks that the three image slots of a picture row hold
 * the Glide request the test expects. NoticeListActivityTest also uses the row and text helpers.
 */
package com.veltevik.intelligentpensionplatform.business.view.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.veltevik.intelligentpensionplatform.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.DateUtil;
import app.core.image.GlideApp;
import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own rule.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** The row view at a position, once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        // Idling the main looper runs the pending layout first; without it the view holder may not
        // exist yet, and reading itemView would throw a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int id) {
        // The cast fails if the id names a view that is not a TextView, and the call throws a
        // NullPointerException if the row has no such view.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRowsOfTheTypeByStyleAndOpensTheDetail() {
        // As the home tab's 养老小常识 entry starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class).putExtra("news_type", 4);
        NewsListActivity activity = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
        // The backend answers asynchronously, so the asserts can only run once both rows are in
        // newsList.
        BackendRule.await(() -> activity.newsList.size() == 2);
        assertEquals("养老小常识", activity.tv_title.getText().toString());

        View textRow = row(activity.swipeTarget, 0);
        assertEquals("冬季老人防跌倒的五个要点", text(textRow, R.id.tvTitle));
        assertEquals("浏览 1288", text(textRow, R.id.ivLookView));
        // The expected date is formatted from the item's own createTime, so the check does not
        // depend on the clock.
        assertEquals(DateUtil.format(DateUtil.FORMAT_YMD, activity.newsList.get(0).createTime), text(textRow, R.id.tvItemTime));
        // A text-style row has no iv1, which is how this test tells the two row styles apart.
        assertNull(textRow.findViewById(R.id.iv1));
        View imageRow = row(activity.swipeTarget, 1);
        assertEquals("老年人合理膳食小常识", text(imageRow, R.id.tvTitle));
        assertNotNull(imageRow.findViewById(R.id.iv1));

        BackendRule.click(imageRow);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), started.getComponent().getClassName());
        // 11 is the id of the tapped second row, so the detail screen opens on that row's item.
        assertEquals(11, started.getIntExtra("EXTRA_KEY_ID", 0));
    }

    /** The picture request that Glide keeps on an image view. */
    static Request request(ImageView view) {
        // The new target reads the request that Glide already attached to the view; it does not
        // start a load of its own.
        return new DrawableImageViewTarget(view).getRequest();
    }

    @Test
    public void aThreePictureRowLoadsEachOfItsPictures() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class).putExtra("news_type", 5);
        NewsListActivity activity = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
        BackendRule.await(() -> activity.newsList.size() == 2);
        View imagesRow = row(activity.swipeTarget, 1);
        assertEquals("高血压老人日常监测建议", text(imagesRow, R.id.tvTitle));
        String[] pictures = {"13.jpg", "13-2.jpg", "13-3.jpg"};
        int[] slots = {R.id.iv1, R.id.iv2, R.id.iv3};
        for (int i = 0; i < 3; i++) {
            ImageView slot = imagesRow.findViewById(slots[i]);
            ImageView expected = new ImageView(activity);
            // Glide derives its transformation from the ImageView scale type, so the reference
            // view copies the slot's scale type or the requests would differ.
            expected.setScaleType(slot.getScaleType());
            GlideApp.with(activity).load("http://api.service.example/upload/news/" + pictures[i])
                    .placeholder(R.mipmap.image_normal).error(R.mipmap.image_normal).into(expected);
            // The picture name is the failure message, so a failing assert names the slot that
            // went wrong.
            assertTrue(pictures[i], request(slot).isEquivalentTo(request(expected)));
        }
    }
}
