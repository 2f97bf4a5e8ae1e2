/*
 * Tests the elder-choosing dialog on a bare activity. It uses no BackendRule and feeds the dialog
 * elders read straight from a freshly loaded Store. The first row must show the expected name, and
 * tapping the second row must hand that elder to the callback and dismiss the dialog.
 */
package com.veltevik.intelligentpensionplatform.business.view.home;

import static com.veltevik.intelligentpensionplatform.business.view.news.NewsListActivityTest.row;
import static com.veltevik.intelligentpensionplatform.business.view.news.NewsListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.google.gson.Gson;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ChooseAgedDialogTest {
    /** The elders of an account, as the home and mine tabs hold them after loading. */
    public static List<AgedBean> elders(Store store, String userId) {
        List<AgedBean> elders = new ArrayList<>();
        // Keeps each elders row whose userId text equals the given id and turns it into an
        // AgedBean with Gson. An id with no elders gives an empty list.
        store.findAll("elders", e -> userId.equals(Store.text(e, "userId"))).forEach(e -> elders.add(new Gson().fromJson(e, AgedBean.class)));
        return elders;
    }

    @Test
    public void showsTheEldersAndHandsTheChosenOneBack() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        List<AgedBean> chosen = new ArrayList<>();
        // The chosen::add callback records every elder the dialog hands back, so the first pick is
        // chosen.get(0).
        ChooseAgedDialog dialog = new ChooseAgedDialog(home, elders(Store.load(), "1001"), chosen::add);
        dialog.show();

        assertEquals("张秀英", text(row(dialog.swipeTarget, 0), R.id.tv_aged_name));
        BackendRule.click(row(dialog.swipeTarget, 1));
        // The second row holds the elder whose id is 2.
        assertEquals(2, chosen.get(0).id);
        assertFalse(dialog.isShowing());
    }
}
