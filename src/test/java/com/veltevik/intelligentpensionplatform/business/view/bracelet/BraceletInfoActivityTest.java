/*
 * Opens the bracelet info screen for the shared serial and checks each field it fills from the
 * backend's bracelet record. The checks include the units added to height and weight and the
 * composed blood-pressure and heart-rate pairs. `open` is shared with the edit-screen test, which
 * relies on it returning only after the record has arrived.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class BraceletInfoActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** As the settings screen's second row opens it. */
    public static BraceletInfoActivity open() {
        // The screen looks the bracelet up by the serial under "EXTRA_KEY_ID2".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BraceletInfoActivity.class)
                .putExtra("EXTRA_KEY_ID2", BraceletSettingsActivityTest.SERIAL);
        BraceletInfoActivity activity = Robolectric.buildActivity(BraceletInfoActivity.class, intent).setup().get();
        // braceletInfo turns non-null once the fetch has answered, so callers can read the views
        // as soon as open returns.
        BackendRule.await(() -> activity.braceletInfo != null);
        return activity;
    }

    @Test
    public void showsTheBraceletsRecord() {
        // Logs in before the info screen is opened.
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        BraceletInfoActivity activity = open();
        assertEquals("张秀英", activity.tv_bracelet_name.getText().toString());
        assertEquals("女", activity.tv_bracelet_sex.getText().toString());
        assertEquals("1942-03-15", activity.tv_bracelet_birthday.getText().toString());
        // Height and weight get the "CM" and "KG" suffixes, so a stored 158 shows as "158CM".
        assertEquals("158CM", activity.tv_bracelet_height.getText().toString());
        assertEquals("56KG", activity.tv_bracelet_weight.getText().toString());
        assertEquals("A型", activity.tv_bracelet_blood_type.getText().toString());
        // Each pair shows its high value first and its low value second, each with its label.
        // Stored 128 and 82 become "128(高压)/82(低压)"; heart rate 110 and 50 become
        // "110(高频)/50(低频)".
        assertEquals("128(高压)/82(低压)", activity.tv_bracelet_bp_normal.getText().toString());
        assertEquals("160(高压)/100(低压)", activity.tv_bracelet_bp_boundary.getText().toString());
        assertEquals("110(高频)/50(低频)", activity.tv_bracelet_hr_boundary.getText().toString());
        // The fall-warning switch is on for this seeded record.
        assertTrue(activity.sb_fall_warning.isChecked());
        assertEquals("13601010001", activity.tv_bracelet_phone.getText().toString());
    }
}
