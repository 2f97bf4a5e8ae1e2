/*
 * Tests the ordinary and SOS contact screens of the shared bracelet. `open` builds either screen
 * with the serial and returns once that screen's contact list is non-empty. `type` writes a name
 * and phone into a laid-out row. `stored` and `fill` read and seed the backend's braceletContacts
 * table by its "kind" field, either "contacts" or "sos". The editing tests switch on editing with
 * ftv_right, add rows with ll_add, type, delete row 0 with tv_delete and submit. After the success
 * toast they compare the stored entries. The last test seeds each kind up to its cap and checks
 * the cap toasts.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BraceletContactsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** As the settings screen's rows open it, once its list has come. */
    public static <T extends Activity> T open(Class<T> screen, java.util.function.Function<T, List<?>> contacts) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("EXTRA_KEY_ID2", BraceletSettingsActivityTest.SERIAL);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        BackendRule.await(() -> !contacts.apply(activity).isEmpty());
        return activity;
    }

    public static void type(RecyclerView list, int position, String name, String phone) {
        // row() lays out the list first, so the position must be one the adapter currently holds.
        View row = BraceletSettingsActivityTest.row(list, position);
        ((EditText) row.findViewById(R.id.et_bracelet_username)).setText(name);
        ((EditText) row.findViewById(R.id.ftv_contact_phone)).setText(phone);
    }

    /**
     * Each stored entry becomes "name phone" in the order findAll returns. The tests compare that
     * order against List.of.
     */
    public List<String> stored(String kind) {
        List<String> names = new ArrayList<>();
        for (JsonObject c : backend.store().findAll("braceletContacts", c -> kind.equals(c.get("kind").getAsString()))) {
            names.add(c.get("name").getAsString() + " " + c.get("phone").getAsString());
        }
        return names;
    }

    public void fill(String kind, int count) {
        // Rows of this kind are deleted first, so the table ends with exactly count of them. Names
        // and phones carry the index: i = 3 gives "联系人3" and "1380013810" + 3 = "13800138103".
        backend.store().delete("braceletContacts", c -> kind.equals(c.get("kind").getAsString()));
        for (int i = 0; i < count; i++) {
            JsonObject contact = new JsonObject();
            contact.addProperty("equipmentId", BraceletSettingsActivityTest.SERIAL);
            contact.addProperty("kind", kind);
            contact.addProperty("name", "联系人" + i);
            contact.addProperty("phone", "1380013810" + i);
            backend.store().insert("braceletContacts", "id", contact);
        }
    }

    @Test
    public void addsEditsDeletesAndSavesTheContacts() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        BraceletContactsActivity activity = open(BraceletContactsActivity.class, a -> a.contacts);
        // The ordinary list starts with three entries for this serial.
        assertEquals(3, activity.contacts.size());

        // ftv_right puts the screen into editing, which makes the submit button visible.
        BackendRule.click(activity.findViewById(R.id.ftv_right));
        assertEquals(View.VISIBLE, activity.btn_submit.getVisibility());
        // Adding and typing come before the delete, so positions 1 and 2 still point at the rows
        // as first listed. After the save only the two typed rows are expected in the store, in
        // that order.
        BackendRule.click(BraceletSettingsActivityTest.row(activity.rvContacts, 2).findViewById(R.id.ll_add));
        type(activity.rvContacts, 2, "张磊", "13800138002");
        type(activity.rvContacts, 1, "王丽", "13800138011");
        BackendRule.click(BraceletSettingsActivityTest.row(activity.rvContacts, 0).findViewById(R.id.tv_delete));
        BackendRule.click(activity.btn_submit);

        // Saving answers asynchronously; the success toast marks the point where the store can be
        // read.
        BackendRule.await(() -> "修改成功".equals(BackendRule.lastToast()));
        assertEquals(List.of("王丽 13800138011", "张磊 13800138002"), stored("contacts"));
    }

    @Test
    public void addsDeletesAndSavesTheSosContacts() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        BraceletSosContactsActivity activity = open(BraceletSosContactsActivity.class, a -> a.contacts);
        // The SOS list starts with two entries.
        assertEquals(2, activity.contacts.size());

        BackendRule.click(activity.findViewById(R.id.ftv_right));
        // Two adds are made from rows 1 and 2 before those rows are typed into. The delete of row
        // 0 again comes last, leaving the two typed SOS contacts as the stored result.
        BackendRule.click(BraceletSettingsActivityTest.row(activity.rvContacts, 1).findViewById(R.id.ll_add));
        BackendRule.click(BraceletSettingsActivityTest.row(activity.rvContacts, 2).findViewById(R.id.ll_add));
        type(activity.rvContacts, 1, "王丽", "13800138001");
        type(activity.rvContacts, 2, "张磊", "13800138002");
        BackendRule.click(BraceletSettingsActivityTest.row(activity.rvContacts, 0).findViewById(R.id.tv_delete));
        BackendRule.click(activity.btn_submit);

        BackendRule.await(() -> "修改成功".equals(BackendRule.lastToast()));
        assertEquals(List.of("王丽 13800138001", "张磊 13800138002"), stored("sos"));
    }

    @Test
    public void atMostTenContactsAndThreeSosContacts() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        // Seeds exactly the caps: ten ordinary contacts and three SOS contacts.
        fill("contacts", 10);
        fill("sos", 3);
        BraceletContactsActivity contacts = open(BraceletContactsActivity.class, a -> a.contacts);
        // With ten stored, the list holds 11 entries, so position 10 is its last row. Pressing add
        // there only shows the cap toast, and the size stays at 11.
        BackendRule.click(BraceletSettingsActivityTest.row(contacts.rvContacts, 10).findViewById(R.id.ll_add));
        assertEquals("最多可以填加10位联系人", BackendRule.lastToast());
        assertEquals(11, contacts.contacts.size());

        BraceletSosContactsActivity sos = open(BraceletSosContactsActivity.class, a -> a.contacts);
        // Likewise three stored SOS contacts give four entries. Add on position 3 is refused, the
        // size stays at 4 and the screen stays open.
        BackendRule.click(BraceletSettingsActivityTest.row(sos.rvContacts, 3).findViewById(R.id.ll_add));
        assertEquals("最多可以填加3位SOS联系人", BackendRule.lastToast());
        assertEquals(4, sos.contacts.size());
        assertFalse(sos.isFinishing());
    }
}
