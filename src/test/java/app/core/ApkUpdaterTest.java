/*
 * Drives the in-app update the way the main screen does: the newest version is fetched from the
 * backend replacement and handed to ApkUpdater.checkVersion with a live activity. The tests cover
 * four cases: the offer and its cancel, no offer when only the current version is stored, a
 * download whose MD5 matches the store and so reaches the installer, and a download refused for a
 * mismatched MD5. A last test shows that a matching file already on disk skips the download.
 * update() and the helpers read dialogs, notifications and the download location from
 * Robolectric's shadows.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FileUtils;
import com.veltevik.intelligentpensionplatform.bean.NewVersionBean;
import com.veltevik.intelligentpensionplatform.network.entity.NewVersionEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import app.api.ApiRepository;
import server.BackendRule;

/**
 * The version check as MainActivity.showNewVersion runs it: the newest version from the backend
 * handed to ApkUpdater.checkVersion with the activity on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkUpdaterTest {
    /**
     * Serves the appVersions table, whose version 2 row holds the md5 of the apk file it also
     * serves.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    AppCompatActivity activity;

    @Before
    public void setUp() {
        // The activity must be fully set up, because the offer dialog is shown on it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Write access and the right to request installs are granted so the download and install
        // path is not stopped by a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // As on a device, the public directories lie in the external storage (Robolectric keeps them apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /**
     * Each test fetches the version, and it is fetched after any changes the test makes to the
     * store.
     */
    NewVersionBean newestVersion() {
        return BackendRule.<NewVersionEntity>call(observer -> new ApiRepository().checkVersion(observer)).data;
    }

    /**
     * Reads the title view of the appcompat alert layout; it throws if the dialog has no such
     * view.
     */
    static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /**
     * Fixed path where the apk of the offered version is expected to land; the same name is used
     * for the store file in the last test.
     */
    static File downloaded() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "pension-1.1.apk");
    }

    /** Shows the offer of the newest version and clicks 更新. */
    void update() {
        ApkUpdater.checkVersion(activity, newestVersion());
        // checkVersion has just shown the offer, so it is the latest dialog.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        BackendRule.click(offer.getButton(DialogInterface.BUTTON_NEGATIVE));
    }

    /**
     * Returns null when no notification with that id is posted, which the tests use to check one
     * is gone.
     */
    static Notification notification(int id) {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    @Test
    public void offersTheNewerVersionAndCancelClosesTheOffer() {
        ApkUpdater.checkVersion(activity, newestVersion());

        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("发现新版本", title(offer));
        // The neutral button is the cancel choice and must only dismiss the offer.
        BackendRule.click(offer.getButton(DialogInterface.BUTTON_NEUTRAL));
        assertFalse(offer.isShowing());
    }

    @Test
    public void offersNothingForTheCurrentVersion() {
        // Removing every row above version 1 leaves version 1 as the newest, and for that version
        // checkVersion shows no dialog at all.
        backend.store().delete("appVersions", v -> v.get("version_number").getAsInt() > 1);
        NewVersionBean current = newestVersion();
        assertEquals(1, current.version_number);

        ApkUpdater.checkVersion(activity, current);

        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aDownloadWithTheRightMd5ReachesTheInstaller() {
        update();

        // The download runs off the test thread, so the test waits for a dialog with the success
        // title.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null && "下载成功".equals(title(ShadowDialog.getLatestDialog())));
        // The file's hex MD5 is lowercased before it is compared with the md5 text stored in the
        // version 2 row.
        assertEquals(backend.store().find("appVersions", "version_number", "2").get("md5").getAsString(), FileUtils.getFileMD5ToString(downloaded()).toLowerCase());
        // The progress log must reach 100, so the whole file was fetched.
        assertTrue(ShadowLog.getLogsForTag("DownloadApkUtil").stream().anyMatch(log -> log.msg.equals("downloadProgress ---100")));
        // After success, notification 100 is gone and notification 200 asks the user to tap to
        // install.
        assertNull(notification(100));
        assertEquals("点击安装", notification(200).extras.getCharSequence(Notification.EXTRA_TEXT));

        // The success dialog's negative button starts the installer: a view intent through the
        // app's file provider, with the apk MIME type. This also clears notification 200.
        BackendRule.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("com.veltevik.intelligentpensionplatform.provider", installer.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertNull(notification(200));
    }

    @Test
    public void aDownloadWithAnotherMd5IsRefused() {
        // An md5 that the served file cannot have; the check after the download must fail.
        backend.store().find("appVersions", "version_number", "2").addProperty("md5", "0123456789abcdef0123456789abcdef");

        update();

        // A failed check shows a toast, leaves the offer as the latest dialog, posts no install
        // notification and deletes the file.
        BackendRule.await(() -> "安装包校验失败".equals(BackendRule.lastToast()));
        assertEquals("发现新版本", title(ShadowDialog.getLatestDialog()));
        assertNull(notification(200));
        assertFalse(downloaded().exists());
    }

    @Test
    public void aFileDownloadedBeforeWithTheRightMd5GoesStraightToInstall() throws Exception {
        // The file with the right content is placed where the download would land before the offer
        // is accepted.
        downloaded().getParentFile().mkdirs();
        Files.write(downloaded().toPath(), backend.store().file("download/pension-1.1.apk"));

        update();

        // The success dialog is checked at once, with no wait; no toast appears, so no download or
        // failed check took place.
        assertEquals("下载成功", title(ShadowDialog.getLatestDialog()));
        assertNull(BackendRule.lastToast());
    }
}
