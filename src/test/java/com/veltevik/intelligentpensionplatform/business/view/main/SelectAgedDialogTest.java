/*
 * Checks that the elder-picking dialog lists the elders of account 1001 from a freshly loaded
 * Store and shows each row's certification state. It also checks that tapping a row passes that
 * elder to the callback and closes the dialog. Rows and their texts are read through
 * NewsListActivityTest's row and text helpers.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import static com.veltevik.intelligentpensionplatform.business.view.news.NewsListActivityTest.row;
import static com.veltevik.intelligentpensionplatform.business.view.news.NewsListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;
import com.veltevik.intelligentpensionplatform.business.view.home.ChooseAgedDialogTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.DateUtil;
import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class SelectAgedDialogTest {
    @Test
    public void showsEachEldersCertificationAndHandsTheChosenOneBack() {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        // The elders come from ChooseAgedDialogTest's helper over the stored data, so the row
        // order asserted below is the order that helper returns for account 1001.
        List<AgedBean> elders = ChooseAgedDialogTest.elders(Store.load(), "1001");
        List<AgedBean> chosen = new ArrayList<>();
        // The callback is chosen::add, so after a tap the list holds whatever the dialog handed
        // back; the tip asserted next is the one shown with 2 as the third argument.
        SelectAgedDialog dialog = new SelectAgedDialog(mine, elders, 2, chosen::add);
        dialog.show();

        assertEquals("高龄津贴认证", dialog.tv_progress_tip.getText().toString());
        View certified = row(dialog.swipeTarget, 0);
        assertEquals("张秀英", text(certified, R.id.tvName));
        // The expected text is rebuilt from the first bean's rztime through DateUtil.FORMAT_YMD
        // instead of being written out, so it follows whatever date the stored data holds.
        assertEquals("已认证(" + DateUtil.format(DateUtil.FORMAT_YMD, elders.get(0).rztime) + ")", text(certified, R.id.tv_state));
        View uncertified = row(dialog.swipeTarget, 1);
        assertEquals("未认证", text(uncertified, R.id.tv_state));

        // One tap must both deliver the second elder and dismiss the dialog, which is why index 0
        // of chosen and isShowing are checked together.
        BackendRule.click(uncertified);
        assertEquals("张国强", chosen.get(0).name);
        assertFalse(dialog.isShowing());
    }
}
