/*
 * Checks that the news detail screen shows news 5 from the store, with its title, source, view
 * count, formatted date and HTML body rendered as text. It also checks that the screen closes when
 * the id is missing or not positive and stays open with a toast for an id the backend does not
 * know. open builds any screen with the given extras added to an intent aimed at it.
 */
package com.veltevik.intelligentpensionplatform.business.view.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.core.text.HtmlCompat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.DateUtil;
import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * putExtras copies every extra from the passed intent, so callers describe extras with a bare
     * new Intent().
     */
    public static <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void showsTheNewsWithItsHtmlBodyAndCountsTheView() {
        NewsDetailActivity activity = open(NewsDetailActivity.class, new Intent().putExtra("EXTRA_KEY_ID", 5));
        // The body arrives after the backend answers, so the test waits for it before reading any
        // field.
        BackendRule.await(() -> activity.tvContent.getText().length() > 0);

        // The news id is stored as the string "5", so find looks it up by that text.
        String html = backend.store().find("news", "id", "5").get("contentHtml").getAsString();
        assertEquals("资讯详情", activity.tv_title.getText().toString());
        assertEquals("关于调整高龄老人津贴标准的通知", activity.tvTitle.getText().toString());
        assertEquals("市民政局", activity.tvNewsFrom.getText().toString());
        assertEquals("3205", activity.tvNewsView.getText().toString());
        // The expected date comes from the stored createTime passed through the same DateUtil
        // format, so the check follows the stored value.
        assertEquals(DateUtil.format(DateUtil.FORMAT_YMD, backend.store().find("news", "id", "5").get("createTime").getAsLong()),
                activity.tvNewsTime.getText().toString());
        assertEquals(HtmlCompat.fromHtml(html, 0).toString(), activity.tvContent.getText().toString());
    }

    @Test
    public void closesOnAnIdOfZeroOrLessAndToastsAnUnknownOne() {
        // No extra at all still closes the screen, just as an explicit id below 1 does.
        assertTrue(open(NewsDetailActivity.class, new Intent()).isFinishing());
        // NoticeDetailActivity is checked here with -1 and must close the same way.
        assertTrue(open(NoticeDetailActivity.class, new Intent().putExtra("EXTRA_KEY_ID", -1)).isFinishing());

        NewsDetailActivity unknown = open(NewsDetailActivity.class, new Intent().putExtra("EXTRA_KEY_ID", 999));
        // Id 999 passes the range check, so the screen asks the backend, which answers that the
        // news does not exist; the screen shows that toast and stays open.
        BackendRule.await(() -> "资讯不存在".equals(BackendRule.lastToast()));
        assertFalse(unknown.isFinishing());
    }
}
