/*
 * Checks that the reminder screen saves each switch to ConfigStore as it is clicked and that a new
 * instance reads the switches back from there. The voice and task switches are turned on while the
 * system switch stays off.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.ConfigStore;
import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class MineRemindActivityTest {
    /** Nothing starts this screen: it opens by intent. */
    @Test
    public void eachSwitchIsKeptInTheSettings() {
        MineRemindActivity activity = Robolectric.buildActivity(MineRemindActivity.class).setup().get();
        // The system switch starts unchecked and is never clicked, so it shows that untouched
        // switches keep false.
        assertFalse(activity.sbSystemRemind.isChecked());
        BackendRule.click(activity.sbVoice);
        BackendRule.click(activity.sbTaskRemind);
        assertTrue(ConfigStore.getBoolean("REMIND_VOICE", false));
        assertTrue(ConfigStore.getBoolean("REMIND_TASK", false));
        // REMIND_SYSTEM is read with a default of false, so this holds whether the key was written
        // as false or never written.
        assertFalse(ConfigStore.getBoolean("REMIND_SYSTEM", false));

        // A second screen built from scratch can only show the switches on if it reads them from
        // the settings.
        MineRemindActivity again = Robolectric.buildActivity(MineRemindActivity.class).setup().get();
        assertTrue(again.sbVoice.isChecked());
        assertTrue(again.sbTaskRemind.isChecked());
        assertFalse(again.sbSystemRemind.isChecked());
    }
}
