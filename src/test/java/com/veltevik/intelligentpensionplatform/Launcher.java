/*
 * Runs the app outside a device: it starts the backend replacement, points the app at it through
 * the api.base.url property, and runs the FirstScreen test through JUnitCore. That test opens the
 * splash screen, follows it to MainActivity, and waits for the home news list to fill. It then
 * prints the visible texts of the screen and of any shown dialogs, and draws them into one PNG.
 * The process exit code reports whether the run passed.
 */
package com.veltevik.intelligentpensionplatform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevik.intelligentpensionplatform.business.view.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import server.BackendRule;
import server.BackendServer;

/**
 * Starts the program here: the backend replacement (on the port of the system property
 * backend.port, else a free one), then SplashActivity under Robolectric as a user starts it, and
 * prints what the first screen shows; the screen and its dialogs are drawn to target/first-screen.png.
 */
public class Launcher {
    /**
     * Run as a plain Java program; each failure's trace is printed before the server stops.
     */
    public static void main(String[] args) throws Exception {
        // Set before any Robolectric test starts, so the runner does not use its preinstrumented
        // Android jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Port 0 makes the server pick any free port; baseUrl reports the port actually used.
        BackendServer server = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("api.base.url", server.baseUrl());
        System.out.println("Backend replacement listening on " + server.baseUrl());
        // The API base URL must be set before this run, so the app's requests go to the server
        // started above.
        Result result = new JUnitCore().run(FirstScreen.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        // Exit code 0 on success and 1 otherwise, so scripts can check the run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes the draw calls produce real pixels, not empty bitmaps.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class FirstScreen {
        @Test
        public void start() throws Exception {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The splash finishes once it has started the next screen, and that intent is replayed
            // to build MainActivity.
            BackendRule.await(splash::isFinishing);
            Intent next = shadowOf(splash).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
            // Printing waits until the home page data has arrived, so the output shows filled
            // content.
            BackendRule.await(() -> !main.homeFragment.hotNewsList.isEmpty());

            System.out.println("== " + main.getClass().getSimpleName());
            View screen = main.getWindow().getDecorView();
            print(screen);
            // The bitmap has the size of the decor view, so it only works once the activity has
            // been laid out.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    View window = dialog.getWindow().getDecorView();
                    System.out.println("== dialog");
                    print(window);
                    // Drawn over the screen, dimmed, in the middle, as a dialog shows.
                    canvas.drawColor(0x66000000);
                    canvas.save();
                    // Centers the dialog: with a bitmap 1080 wide and a window 800 wide, it is
                    // shifted right by 140.
                    canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
                    window.draw(canvas);
                    canvas.restore();
                }
            }
            // FileOutputStream does not create the target directory, so it must already exist.
            try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== drawn to target/first-screen.png");
        }

        /** The texts of the shown views, one a line; pictures by their description. */
        static void print(View view) {
            // A hidden view hides its whole subtree, so the walk stops there.
            if (!view.isShown()) {
                return;
            }
            // Empty texts are skipped; images are printed only when they have a content
            // description.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            } else if (view instanceof ImageView && view.getContentDescription() != null) {
                System.out.println("[" + view.getContentDescription() + "]");
            }
            // Children are visited in order, depth first, so lines come out roughly in layout
            // order.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
