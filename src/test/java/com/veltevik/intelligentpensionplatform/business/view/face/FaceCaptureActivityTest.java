/*
 * Tests the face capture and liveness screens, which read their frame from the file named by the
 * "face.camera.picture" system property. `cameraSees` copies the app's logo PNG into a temporary
 * file and points the property at it. Both screens are then expected to finish with RESULT_OK and
 * the file's bytes as Base64 with NO_WRAP under "EXTRA_KEY_CONTENT". With no property set, capture
 * times out with a toast, RESULT_CANCELED and no result intent. The property is cleared after each
 * test.
 */
package com.veltevik.intelligentpensionplatform.business.view.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Base64;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FaceCaptureActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The picture the face camera stand-in sees. */
    public static File cameraSees(TemporaryFolder folder) throws Exception {
        // newFile creates an empty file, so the copy needs REPLACE_EXISTING; without it Files.copy
        // throws FileAlreadyExistsException. The source path is relative to the working directory
        // the tests run from.
        File picture = folder.newFile("face.png");
        Files.copy(new File("src/main/res/mipmap/logo.png").toPath(), picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        System.setProperty("face.camera.picture", picture.getPath());
        return picture;
    }

    @After
    public void noPicture() {
        System.clearProperty("face.camera.picture");
    }

    @Test
    public void captureAndLivenessReturnTheFrameInBase64() throws Exception {
        File picture = cameraSees(folder);
        // NO_WRAP yields one line with no line breaks, and the screens' result must match that
        // encoding exactly.
        String expected = Base64.encodeToString(Files.readAllBytes(picture.toPath()), Base64.NO_WRAP);
        // The same picture and the same expected string serve both screens in turn.
        for (Class<? extends Activity> screen : new Class[]{FaceCaptureActivity.class, FaceLiveActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            BackendRule.await(activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals(expected, shadowOf(activity).getResultIntent().getStringExtra("EXTRA_KEY_CONTENT"));
        }
    }

    @Test
    public void withoutAFrameItTimesOutWithNoResult() {
        // No property is set here, so the screen never gets a frame.
        FaceCaptureActivity activity = Robolectric.buildActivity(FaceCaptureActivity.class).setup().get();
        BackendRule.await(activity::isFinishing);
        assertEquals("采集超时, 请重新检测", BackendRule.lastToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Timing out cancels without attaching any data.
        assertNull(shadowOf(activity).getResultIntent());
    }
}
