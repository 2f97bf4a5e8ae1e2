/*
 * Formats millisecond timestamps with the listed patterns, using the device's default time zone
 * and locale.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static String FORMAT_YMD_HM = "yyyy-MM-dd HH:mm";
    public static String FORMAT_YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    public static String FORMAT_YMD = "yyyy-MM-dd";
    public static String FORMAT_MD_HM = "MM-dd HH:mm";
    public static String FORMAT_HM = "HH:mm";

    public static String format(String pattern, long timeInMills) {
        // A new formatter is created per call, so no formatter instance is shared between threads.
        return new SimpleDateFormat(pattern).format(new Date(timeInMills));
    }
}
