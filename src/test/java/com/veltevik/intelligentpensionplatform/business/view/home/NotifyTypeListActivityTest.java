/*
 * Exercises three screens without the backend rule. The first test starts the notification type
 * list as the home bell does, with news_type 4. It checks the order-reminder row's badge, that
 * tapping that row starts nothing while the warning row opens WarnNotifyListActivity, and that the
 * warnings mark unread and read rows by colour. The second test shows that binding a listed elder
 * brings up a success dialog whose positive button closes the screen.
 */
package com.veltevik.intelligentpensionplatform.business.view.home;

import static com.veltevik.intelligentpensionplatform.business.view.news.NewsListActivityTest.row;
import static com.veltevik.intelligentpensionplatform.business.view.news.NewsListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.veltevik.intelligentpensionplatform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import q.rorbin.badgeview.QBadgeView;
import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class NotifyTypeListActivityTest {

    @Test
    public void theWarningTypeOpensTheWarningsAndTheOthersStay() {
        // As the home tab's bell starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifyTypeListActivity.class).putExtra("news_type", 4);
        NotifyTypeListActivity activity = Robolectric.buildActivity(NotifyTypeListActivity.class, intent).setup().get();
        assertEquals("提醒消息", activity.tv_title.getText().toString());
        // Row 1 is the order-reminder type; row 0, tapped later, is the warning type.
        View orders = row(activity.swipeTarget, 1);
        assertEquals("工单提醒", text(orders, R.id.tv_type_name));
        assertEquals("工单进度提醒", text(orders, R.id.tv_type_tip));
        // The badge view is kept as the tag of the row's fontTextView, so it is read from there;
        // it counts 2.
        assertEquals(2, ((QBadgeView) orders.findViewById(R.id.fontTextView).getTag()).getBadgeNumber());

        BackendRule.click(orders);
        // A null next intent means the order type started no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        BackendRule.click(row(activity.swipeTarget, 0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WarnNotifyListActivity.class.getName(), started.getComponent().getClassName());

        // The warnings screen is built from the captured intent, so it gets whatever extras the
        // type list put on it.
        WarnNotifyListActivity warnings = Robolectric.buildActivity(WarnNotifyListActivity.class, started).setup().get();
        assertEquals("预警消息", warnings.tv_title.getText().toString());
        View unread = row(warnings.swipeTarget, 0);
        assertEquals("老李已经接近安全区域边缘", text(unread, R.id.tv_title));
        assertEquals("洛阳市洛龙区城市边际时空跨越线", text(unread, R.id.tv_location));
        // The name's text colour marks the read state: orange for the unread first row, gray for
        // the read second row.
        assertEquals(warnings.getResources().getColor(R.color.orange), ((TextView) unread.findViewById(R.id.tv_name)).getCurrentTextColor());
        View read = row(warnings.swipeTarget, 1);
        assertEquals("108bpm", text(read, R.id.tv_title1));
        assertEquals(warnings.getResources().getColor(R.color.gray), ((TextView) read.findViewById(R.id.tv_name)).getCurrentTextColor());
    }

    @Test
    public void bindingADeviceConfirmsAndGoesBack() {
        BindDeviceActivity activity = Robolectric.buildActivity(BindDeviceActivity.class).setup().get();
        assertEquals("设备绑定", activity.tv_title.getText().toString());
        // The bind screen lists seven elders.
        assertEquals(7, activity.swipeTarget.getAdapter().getItemCount());
        assertEquals("王美丽", text(row(activity.swipeTarget, 1), R.id.tv_aged_name));

        BackendRule.click(row(activity.swipeTarget, 1));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("老人绑定成功", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the success dialog with its positive button finishes the bind screen.
        BackendRule.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }
}
