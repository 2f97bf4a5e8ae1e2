/*
 * Opens the warning list for the shared serial and waits until the three seeded warnings have
 * loaded. It then checks that the first row holds the newest warning, with its type, date and
 * location, and that the last row holds the oldest by type. `text` reads a TextView inside a row
 * and is used for every field check.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class BraceletWarningListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Casts the found view to TextView, so an id naming another kind of view throws
     * ClassCastException.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheWarningsNewestFirst() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BraceletWarningListActivity.class)
                .putExtra("EXTRA_KEY_ID2", BraceletSettingsActivityTest.SERIAL);
        BraceletWarningListActivity activity = Robolectric.buildActivity(BraceletWarningListActivity.class, intent).setup().get();
        // A size of exactly 3 means the fetch has answered and the rows can be laid out.
        BackendRule.await(() -> activity.warnings.size() == 3);

        View newest = BraceletSettingsActivityTest.row(activity.swipeTarget, 0);
        assertEquals("SOS求救", text(newest, R.id.tv_warning_type));
        // Only the date prefix is fixed; the time-of-day part after the space is not checked.
        assertTrue(text(newest, R.id.tv_warning_time).startsWith("2024-12-11 "));
        assertEquals("北京市朝阳区建国路93号万达广场", text(newest, R.id.tv_warning_location));
        // Position 2 is the last of the three rows, so with newest first it is the oldest warning.
        assertEquals("跌倒报警", text(BraceletSettingsActivityTest.row(activity.swipeTarget, 2), R.id.tv_warning_type));
    }
}
