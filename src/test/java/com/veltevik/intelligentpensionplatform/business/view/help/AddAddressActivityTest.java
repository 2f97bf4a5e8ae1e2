/*
 * Drives the address form end to end against the in-process backend that the BackendRule provides.
 * A shared helper logs in and opens the form in add mode for an elder who has no address yet. The
 * test then walks the form's checks in the order the save button applies them: map location,
 * detailed address, contact name, then phone. It confirms nothing reaches the backend's address
 * table until every check passes. After a valid save it checks the result handed back to the
 * caller and the elder's new default address in the store.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AgedAddressBean;
import com.veltevik.intelligentpensionplatform.bean.LocationBean;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Logs in and opens the form as the home tab does for an elder without an address (request 1999). */
    public static AddAddressActivity openForElderWithoutAddress() {
        // Logging in first gives later backend calls a session, and waiting for the login screen
        // to finish keeps the form from opening before that completes.
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        // Elder 2 is the seeded elder with no address, and isUpdate false puts the form on its add
        // path rather than the edit path.
        AgedAddressBean addressBean = new AgedAddressBean();
        addressBean.oldId = 2;
        addressBean.isUpdate = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("EXTRA_KEY_CONTENT", addressBean);
        // setup() runs the activity through create, start and resume, so its views are bound
        // before the caller touches them.
        return Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
    }

    @Test
    public void checksLocationDetailsNameAndPhoneInOrderThenAddsTheElderFirstAddress() {
        AddAddressActivity activity = openForElderWithoutAddress();
        // With no location picked yet, save stops at the first check and nothing else is
        // validated.
        BackendRule.click(activity.findViewById(R.id.btn_save_address));
        assertEquals("请在地图中选择一个地址", BackendRule.lastToast());

        BackendRule.click(activity.findViewById(R.id.rl_choose_address));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectLocationActivity.class.getName(), picker.intent.getComponent().getClassName());
        LocationBean location = new LocationBean();
        location.address = "北京市朝阳区朝阳北路99号";
        location.latitude = 39.9235;
        location.longitude = 116.4830;
        // This hands the picker's LocationBean back under "select_result" as if the map screen had
        // returned it, and the form copies its address into the detail field.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("select_result", location));
        assertEquals("北京市朝阳区朝阳北路99号", activity.et_address.getText().toString());

        // A single space still fails the detail check, so the form does not accept whitespace as
        // an address.
        activity.et_address.setText(" ");
        BackendRule.click(activity.findViewById(R.id.btn_save_address));
        assertEquals("请输入详细地址", BackendRule.lastToast());
        activity.et_address.setText("北京市朝阳区朝阳北路99号3单元201");
        BackendRule.click(activity.findViewById(R.id.btn_save_address));
        assertEquals("请输入联系人姓名", BackendRule.lastToast());
        activity.et_name.setText("张伟");
        BackendRule.click(activity.findViewById(R.id.btn_save_address));
        assertEquals("请输入电话号码", BackendRule.lastToast());
        // Three refused saves in a row must leave elder 2 with no stored address.
        assertTrue(backend.store().findAll("addresses", a -> a.get("oldId").getAsInt() == 2).isEmpty());

        activity.et_phone.setText("13800138000");
        BackendRule.click(activity.findViewById(R.id.btn_save_address));
        // A successful save finishes the form, and waiting on that lets the backend write land
        // before the store is read.
        BackendRule.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AgedAddressBean returned = (AgedAddressBean) shadowOf(activity).getResultIntent().getSerializableExtra("EXTRA_KEY_CONTENT");
        assertEquals("北京市朝阳区朝阳北路99号3单元201", returned.details);
        JsonObject elder = backend.store().find("elders", "id", "2");
        assertTrue(elder.get("isAddress").getAsBoolean());
        assertEquals("北京市朝阳区朝阳北路99号3单元201", elder.getAsJsonObject("defaultAddress").get("details").getAsString());
        // No call field was set in the form, so this is the value the save fills in on its own.
        assertEquals("先生", elder.getAsJsonObject("defaultAddress").get("call").getAsString());
        // The delete button belongs to edit mode and stays hidden when adding.
        assertFalse(activity.btn_delete.isShown());
    }
}
