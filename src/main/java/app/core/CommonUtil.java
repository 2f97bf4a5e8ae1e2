/*
 * Helpers that check whether an Activity or a Fragment's host is still usable, and that convert
 * between arrays and comma-separated strings.
 */
package app.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class CommonUtil {

    /**
     * 判断Activity是否为空、正在结束或已销毁
     */
    public static boolean isActivityGone(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 判断Fragment对应的Activity是否销毁
     */
    public static boolean isFragmentGone(Fragment fragment) {
        // A fragment that is not attached has a null host activity, which counts as gone.
        return isActivityGone(fragment.getActivity());
    }

    /**
     * 数组拼接成以逗号分隔的字符串
     */
    public static String join(Object[] list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object id : list) {
            sb.append(id.toString()).append(",");
        }
        // Drops the trailing comma, so [1,2,3] gives "1,2,3". The length check makes an empty
        // array yield "".
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 以逗号分隔的字符串转成整型数组，无法解析的项为0
     * @param original 原始字串
     */
    public static int[] parseIntArray(String original) {
        String[] split = splitByComma(original);
        int length = split.length;
        int[] ret = new int[length];
        for (int i = 0; i < length; i++) {
            String s = split[i];
            try {
                // Items that cannot be parsed, such as "x" or " 2" with a space, keep the default
                // 0, so "1,x,3" gives [1,0,3].
                ret[i] = Integer.parseInt(s);
            } catch (Exception ignored) {}
        }
        return ret;
    }

    /**
     * 以逗号作为分隔符拆分字符串
     * @param original 原始字串
     */
    public static String[] splitByComma(String original) {
        // String.split drops trailing empty pieces, so "1,2," gives two elements, while "" gives
        // one empty element.
        return original.split(",");
    }

}
