/*
 * Checks that the feedback list screen, opened after login, is wired as the view of its presenter,
 * shows its title, finishes loading without closing, and opens the feedback form from its
 * right-hand title button.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class MineFeedbackListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Nothing starts this screen: it opens by intent, as the view of NoticeListPresenter. */
    @Test
    public void opensAsTheNoticeListsViewAndItsAddButtonOpensTheForm() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        MineFeedbackListActivity activity = Robolectric.buildActivity(MineFeedbackListActivity.class).setup().get();
        // assertSame checks that the presenter holds this very screen as its view, not merely an
        // equal object.
        assertSame(activity, activity.presenter.view);
        assertEquals("投诉建议", activity.tv_title.getText().toString());
        // The loading dialog closing is the sign that the presenter's request has come back.
        BackendRule.await(() -> !activity.loadingDialog.isShowing());
        assertFalse(activity.isFinishing());

        // The right-hand title button starts MineFeedbackActivity, which the next intent must
        // name.
        BackendRule.click(activity.ftv_right);
        assertEquals(MineFeedbackActivity.class.getName(), LoginActivityTest.nextStarted(activity).getComponent().getClassName());
    }
}
