/*
 * Runs ApiRepository.checkVersion against the backend replacement and checks that its observer
 * receives the newest stored version with code 1. Version 3 is added so that it lies above the
 * numbers 1 and 2 that the other tests keep in the table.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.veltevik.intelligentpensionplatform.network.entity.NewVersionEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void checkVersionHandsTheNewestVersionToItsObserver() {
        JsonObject newer = new JsonObject();
        newer.addProperty("type", 1);
        newer.addProperty("version_number", 3);
        newer.addProperty("version_name", "1.2");
        // The row needs type, version_number and version_name; the answer's data is read back from
        // these fields.
        backend.store().table("appVersions").add(newer);

        NewVersionEntity answer = BackendRule.call(observer -> new ApiRepository().checkVersion(observer));

        assertEquals(1, answer.code);
        assertEquals(3, answer.data.version_number);
        assertEquals("1.2", answer.data.version_name);
    }
}
