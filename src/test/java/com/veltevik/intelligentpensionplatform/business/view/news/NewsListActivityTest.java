package com.veltevik.intelligentpensionplatform.business.view.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.intelligentpensionplatform.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.DateUtil;
import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** The row view at a position, once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRowsOfTheTypeByStyleAndOpensTheDetail() {
        // As the home tab's 养老小常识 entry starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class).putExtra("news_type", 4);
        NewsListActivity activity = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
        BackendRule.await(() -> activity.newsList.size() == 2);
        assertEquals("养老小常识", activity.tv_title.getText().toString());

        View textRow = row(activity.swipeTarget, 0);
        assertEquals("冬季老人防跌倒的五个要点", text(textRow, R.id.tvTitle));
        assertEquals("浏览 1288", text(textRow, R.id.ivLookView));
        assertEquals(DateUtil.format(DateUtil.FORMAT_YMD, activity.newsList.get(0).createTime), text(textRow, R.id.tvItemTime));
        assertNull(textRow.findViewById(R.id.iv1));
        View imageRow = row(activity.swipeTarget, 1);
        assertEquals("老年人合理膳食小常识", text(imageRow, R.id.tvTitle));
        assertNotNull(imageRow.findViewById(R.id.iv1));

        BackendRule.click(imageRow);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(11, started.getIntExtra("EXTRA_KEY_ID", 0));
    }
}
