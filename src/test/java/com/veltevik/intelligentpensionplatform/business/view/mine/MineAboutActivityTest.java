/*
 * Checks that the about screen shows version v1.0 and that its two agreement rows start
 * AgreementActivity with ids 1 and 2. It also checks that tapping the update row shows the
 * latest-version label and hides the check-update control.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class MineAboutActivityTest {
    @Test
    public void showsTheVersionAndOpensTheAgreements() {
        MineAboutActivity activity = Robolectric.buildActivity(MineAboutActivity.class).setup().get();
        assertEquals("版本号v1.0", activity.tvVersionName.getText().toString());

        BackendRule.click(activity.findViewById(R.id.rl_protocol));
        // nextStarted hands back the intent the screen just started, so each click is checked
        // against its own intent.
        Intent protocol = LoginActivityTest.nextStarted(activity);
        assertEquals(AgreementActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals(1, protocol.getIntExtra("EXTRA_KEY_ID", 0));
        BackendRule.click(activity.findViewById(R.id.rl_privacy));
        assertEquals(2, LoginActivityTest.nextStarted(activity).getIntExtra("EXTRA_KEY_ID", 0));

        // No backend rule is set up here, and the visibility swap is checked right after the
        // click.
        BackendRule.click(activity.findViewById(R.id.rl_check_update));
        assertEquals(View.VISIBLE, activity.tvLatestVersion.getVisibility());
        assertEquals(View.GONE, activity.ftvCheckUpdate.getVisibility());
    }
}
