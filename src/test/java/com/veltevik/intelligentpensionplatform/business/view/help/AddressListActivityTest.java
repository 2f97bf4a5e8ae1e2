/*
 * Exercises the elder's address list as reached from the eatery list, with edit and delete done
 * through the real editor screen. The edit helper taps a row's edit control and builds the editor
 * from the intent the list started for a result. The returnTo helper then waits for the editor to
 * finish and feeds its result code and intent back into the list. Between them these helpers stand
 * in for the platform's activity-result round trip, so the list must be built before the editor
 * and the editor must finish before its result is delivered.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AgedAddressBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The cast assumes the view with that id is a TextView, and it throws if the row has no such
     * view.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the row's editor, lets it act, and hands its result back to the list. */
    public AddAddressActivity edit(AddressListActivity list, int position) {
        // The row helper scrolls to and lays out the position first, so a row beyond the visible
        // area still has a view to click.
        BackendRule.click(EateryListActivityTest.row(list.swipeTarget, position).findViewById(R.id.tv_edit));
        ShadowActivity.IntentForResult editor = shadowOf(list).getNextStartedActivityForResult();
        return Robolectric.buildActivity(AddAddressActivity.class, editor.intent).setup().get();
    }

    /**
     * Passing the editor's own launch intent lets Robolectric match this result to the request the
     * list recorded when it started the editor.
     */
    public void returnTo(AddressListActivity list, AddAddressActivity editor) {
        BackendRule.await(editor::isFinishing);
        shadowOf(list).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void listsTheElderAddressesAndShowsEditsAndDeletes() {
        EateryListActivity eateries = EateryListActivityTest.open(backend.store());
        BackendRule.click(eateries.findViewById(R.id.tv_address));
        Intent intent = shadowOf(eateries).getNextStartedActivity();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        // The list loads over the backend asynchronously, so the test waits for both seeded
        // addresses rather than reading the adapter at once.
        BackendRule.await(() -> list.addresses.size() == 2);
        View first = EateryListActivityTest.row(list.swipeTarget, 0);
        assertEquals("张伟", text(first, R.id.tv_name));
        // The seeded default address is shown first and is the only one with the default badge.
        assertTrue(first.findViewById(R.id.tv_default).isShown());
        assertFalse(EateryListActivityTest.row(list.swipeTarget, 1).findViewById(R.id.tv_default).isShown());

        AddAddressActivity editor = edit(list, 1);
        assertEquals("张丽", editor.et_name.getText().toString());
        assertTrue(editor.btn_delete.isShown());
        editor.et_name.setText("张丽华");
        // Saving the second address as default should move it to the top of the list, which the
        // wait below checks by name at index 0.
        editor.sb_address_default.setChecked(true);
        BackendRule.click(editor.findViewById(R.id.btn_save_address));
        returnTo(list, editor);
        BackendRule.await(() -> list.addresses.size() == 2 && "张丽华".equals(list.addresses.get(0).contactName));
        assertEquals("张丽华", text(EateryListActivityTest.row(list.swipeTarget, 0), R.id.tv_name));
        // The table still has two rows, so saving from the editor updated the existing row rather
        // than inserting a new one.
        assertEquals(2, backend.store().table("addresses").size());
        // The elder record's embedded default address follows the change, not only the address
        // table.
        assertEquals("张丽华", backend.store().find("elders", "id", "1").getAsJsonObject("defaultAddress").get("contactName").getAsString());

        // Position 0 is now the address just made default, so deleting it leaves only the other
        // address.
        editor = edit(list, 0);
        BackendRule.click(editor.findViewById(R.id.btn_delete_address));
        returnTo(list, editor);
        BackendRule.await(() -> list.addresses.size() == 1);
        assertEquals("张伟", text(EateryListActivityTest.row(list.swipeTarget, 0), R.id.tv_name));
        // Once the default is removed, the remaining address is reported as default.
        assertTrue(list.addresses.get(0).defaults);

        BackendRule.click(list.findViewById(R.id.btn_add_address));
        // The add button opens the form for elder 1 in add mode, and only its launch extras are
        // checked here.
        AgedAddressBean added = (AgedAddressBean) shadowOf(list).getNextStartedActivityForResult().intent.getSerializableExtra("EXTRA_KEY_CONTENT");
        assertEquals(1, added.oldId);
        assertFalse(added.isUpdate);
    }
}
