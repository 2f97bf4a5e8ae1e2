// Small replacement for PictureSelector's DoubleUtils, which isn't served: tells a second tap in quick succession.
package com.luck.picture.lib.tools;

import android.os.SystemClock;

public class DoubleUtils {

    private static final long TIME = 800;
    private static long lastClickTime;

    private DoubleUtils() {
    }

    /** true when the previous call came less than 800 ms ago (the first call is never a fast one). */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long sinceLast = time - lastClickTime;
        boolean fast = lastClickTime != 0 && sinceLast > 0 && sinceLast < TIME;
        lastClickTime = time;
        return fast;
    }
}
