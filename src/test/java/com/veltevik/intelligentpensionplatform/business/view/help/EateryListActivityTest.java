/*
 * Covers the eatery list opened for one elder, and holds helpers that other screen tests reuse.
 * The aged helper rebuilds the elder bean from the seeded store. The row helper forces the
 * RecyclerView to lay out so a row's view can be read or clicked. The open helper logs in and
 * starts the list as the home tab does. The tests page through the backend's twelve eateries, ten
 * per page, and check that tapping a row opens ordering only when the eatery is open.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class EateryListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** The elder as the home tab has it from the elder list. */
    public static AgedBean aged(Store store, int id) {
        // The store's find matches the id as a string, so the int is joined with an empty string
        // before lookup.
        return new Gson().fromJson(store.find("elders", "id", id + ""), AgedBean.class);
    }

    /** The row at that position, laid out. */
    public static View row(RecyclerView list, int position) {
        // Under Robolectric nothing lays the list out on its own, so it is scrolled, then measured
        // and placed at a fixed 480 by 800 size, and only then can a view holder for the position
        // be found; otherwise the lookup returns null and the call below fails.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs in and opens the list as the home tab does after 助餐 and the elder are chosen. */
    public static EateryListActivity open(Store store) {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        // Elder 1 is passed whole as a serialized bean under EXTRA_KEY_CONTENT.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EateryListActivity.class).putExtra("EXTRA_KEY_CONTENT", aged(store, 1));
        return Robolectric.buildActivity(EateryListActivity.class, intent).setup().get();
    }

    @Test
    public void listsTenAtATimeNearestFirstAndOpensAnOpenEatery() {
        EateryListActivity activity = open(backend.store());
        // The first page holds ten eateries, and the nearest one, 0.14km away, comes first.
        BackendRule.await(() -> activity.eateries.size() == 10);
        assertEquals("张秀英", activity.tvTitle.getText().toString());
        View first = row(activity.swipeTarget, 0);
        assertEquals("建外街道长者食堂", ((TextView) first.findViewById(R.id.tv_eatery_name)).getText().toString());
        assertEquals("0.14km", ((TextView) first.findViewById(R.id.tv_distance)).getText().toString());

        activity.swipeToLoadLayout.setLoadingMore(true);
        // Loading more appends the last two of the twelve eateries.
        BackendRule.await(() -> activity.eateries.size() == 12);
        activity.swipeToLoadLayout.setRefreshing(true);
        // Refreshing replaces the list with the first page again rather than adding to it, so the
        // count drops back from 12 to 10.
        BackendRule.await(() -> activity.eateries.size() == 10);

        BackendRule.click(row(activity.swipeTarget, 1));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderFoodActivity.class.getName(), started.getComponent().getClassName());
        // The started intent carries the tapped eatery's id, 2 at position 1, along with the same
        // elder bean.
        assertEquals(2, started.getIntExtra("EXTRA_KEY_ID", 0));
        assertEquals(1, ((AgedBean) started.getSerializableExtra("EXTRA_KEY_CONTENT")).id);
    }

    @Test
    public void aClosedEateryIsRefused() {
        EateryListActivity activity = open(backend.store());
        BackendRule.await(() -> activity.eateries.size() == 10);
        activity.swipeToLoadLayout.setLoadingMore(true);
        BackendRule.await(() -> activity.eateries.size() == 12);
        // Position 10 is the first row of the second page, and it is seeded as closed.
        View closed = row(activity.swipeTarget, 10);
        assertEquals("闭店", ((TextView) closed.findViewById(R.id.tv_open)).getText().toString());
        BackendRule.click(closed);
        assertEquals("抱歉该商家暂未营业", BackendRule.lastToast());
        // A closed eatery shows a toast and starts nothing, and the list stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
