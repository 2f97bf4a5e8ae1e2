/*
 * Checks what the application object sets up when it starts: the static instance, the notification
 * channel named normal_channel_id, and an app label equal to the app_name string.
 */
package com.veltevik.intelligentpensionplatform.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationManager;
import android.content.Context;

import com.veltevik.intelligentpensionplatform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void startsWithTheLinkedResources() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        // The instance must be the object Robolectric created, so code that reaches it through
        // getInstance sees the running application.
        assertSame(app, AppApplication.getInstance());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist before any notification uses it, so it is created when the app
        // starts.
        assertNotNull(manager.getNotificationChannel("normal_channel_id"));
        assertEquals(app.getString(R.string.app_name), app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString());
    }
}
