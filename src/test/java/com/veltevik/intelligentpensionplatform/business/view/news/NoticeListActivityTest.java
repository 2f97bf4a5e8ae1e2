/*
 * Checks the notice list screen and the notice detail screen it opens, using the row and text
 * helpers from NewsListActivityTest. The first test waits for the notices, checks the first row,
 * taps it, then builds NoticeDetailActivity from the intent the tap started. The second test
 * checks paging and refresh: it changes a stored notice's publish time and triggers a pull-down
 * refresh.
 */
package com.veltevik.intelligentpensionplatform.business.view.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.core.text.HtmlCompat;

import com.veltevik.intelligentpensionplatform.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.DateUtil;
import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheNoticesNewestFirstAndOpensOneInTheDetail() {
        // As the home tab's 更多 next to the notices starts it.
        NoticeListActivity activity = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        // The list loads asynchronously, so the first row can only be read once notices is
        // non-empty.
        BackendRule.await(() -> !activity.notices.isEmpty());
        assertEquals("公告列表", activity.tv_title.getText().toString());

        View row = NewsListActivityTest.row(activity.swipeTarget, 0);
        assertEquals("关于元旦期间助餐服务安排的公告", NewsListActivityTest.text(row, R.id.tvNoticeTitle));
        assertEquals(DateUtil.format(DateUtil.FORMAT_YMD, activity.notices.get(0).createTime), NewsListActivityTest.text(row, R.id.tvTime));

        BackendRule.click(row);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), started.getComponent().getClassName());
        // Building the detail activity from the captured intent passes along exactly the extras
        // the list put in it.
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, started).setup().get();
        // The detail content loads after setup, so empty text means it has not arrived yet.
        BackendRule.await(() -> detail.tvContent.getText().length() > 0);
        assertEquals("公告详情", detail.tv_title.getText().toString());
        assertEquals("关于元旦期间助餐服务安排的公告", detail.tvTitle.getText().toString());
        // The detail's date must equal the list row's date text.
        assertEquals(NewsListActivityTest.text(row, R.id.tvTime), detail.tvNewsFrom.getText().toString());
        // Flag 0 is HtmlCompat's legacy mode; comparing plain text leaves styling spans out of the
        // check.
        assertEquals(HtmlCompat.fromHtml(activity.notices.get(0).content_html, 0).toString(), detail.tvContent.getText().toString());
    }

    @Test
    public void showsTheFirstPageOfTenAndAPullDownReplacesIt() {
        NoticeListActivity activity = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        BackendRule.await(() -> !activity.notices.isEmpty());
        // The store holds at least twelve notices (index 11 is read below), but only ten are
        // shown.
        assertEquals(10, activity.adapter.getItemCount());

        // Setting publishTime to now makes this notice the newest, so after a refresh it must come
        // first.
        backend.store().table("notices").get(11).addProperty("publishTime", System.currentTimeMillis());
        activity.swipeToLoadLayout.setRefreshing(true);
        BackendRule.await(() -> "平台正式上线公告".equals(activity.notices.get(0).title));
        // The count stays at ten after the refresh, so the refresh replaces the first page rather
        // than adding to it.
        assertEquals(10, activity.adapter.getItemCount());
        assertEquals("关于元旦期间助餐服务安排的公告", activity.notices.get(1).title);
    }
}
