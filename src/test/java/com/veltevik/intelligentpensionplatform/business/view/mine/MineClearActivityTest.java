/*
 * Fills Glide's disk cache directory and the external pictures directory with zeroed files of
 * known size, then checks the clear-cache screen's size text and pie chart before and after
 * confirming. fill writes a file of whole megabytes, creating its directory first. Clearing runs
 * off the main thread, so the test polls the files in real time before awaiting the refreshed
 * label.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.data.PieEntry;
import com.veltevik.intelligentpensionplatform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MineClearActivityTest {
    /**
     * mkdirs comes first because neither cache directory need exist yet; the file holds megabytes
     * × 1024 × 1024 zero bytes, so 2 gives 2,097,152 bytes.
     */
    public static File fill(File dir, String name, int megabytes) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[megabytes * 1024 * 1024]);
        return file;
    }

    @Test
    public void confirmEmptiesTheGlideAndPictureCaches() throws Exception {
        // Glide is one per process: an earlier test's Glide would clear that test's cache dir
        Glide.tearDown();
        Context app = RuntimeEnvironment.getApplication();
        File glideFile = fill(new File(app.getCacheDir(), "image_manager_disk_cache"), "cached.0", 1);
        File picture = fill(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "crop.jpg", 2);
        MineClearActivity activity = Robolectric.buildActivity(MineClearActivity.class).setup().get();
        // 1 MB in the Glide cache plus 2 MB of pictures gives the 3.00MB label.
        assertEquals("已使用空间 3.00MB", activity.tv_size.getText().toString());
        PieEntry used = activity.pieChart.getData().getDataSet().getEntryForIndex(0);
        // The used slice is 3 / 2048 × 100, about 0.1465, checked within 1e-4.
        assertEquals(3 / 2048.0 * 100, used.getY(), 1e-4);

        BackendRule.click(activity.findViewById(R.id.btn_confirm_clear));
        assertEquals("缓存已请空", BackendRule.lastToast());
        // the caches empty on a thread of their own; the screen reads the size again 100 ms later
        long end = System.currentTimeMillis() + 10000;
        // Polling the files in real time, and not the looper, covers the background delete; after
        // 10 seconds the loop gives up and the await below fails instead of hanging.
        while ((glideFile.exists() || picture.exists()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Once the files are gone, the label read again by the screen must show zero, and the used
        // slice must drop to 0.
        BackendRule.await(() -> "已使用空间 0.0Byte".equals(activity.tv_size.getText().toString()));
        assertEquals(0f, activity.pieChart.getData().getDataSet().getEntryForIndex(0).getY(), 0f);
    }
}
