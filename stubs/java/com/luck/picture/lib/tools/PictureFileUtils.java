// Small replacement for PictureSelector's PictureFileUtils, which isn't served: only the members the app calls.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The picture cache is the app's own directory for pictures it takes or crops
 * (external files dir "Pictures", or cacheDir/picture_cache when no external storage is mounted).
 */
public class PictureFileUtils {

    private static final String CACHE_DIR_NAME = "picture_cache";

    private PictureFileUtils() {
    }

    /**
     * The directory that holds the picture cache; created if it doesn't exist yet.
     */
    public static String getDiskCacheDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getCacheDir(), CACHE_DIR_NAME);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * Deletes the files of the picture cache in the internal cache dir (cacheDir/picture_cache).
     */
    public static void deleteCacheDirFile(Context context) {
        deleteFiles(new File(context.getCacheDir(), CACHE_DIR_NAME));
    }

    /**
     * Deletes the files of the picture cache in the external files dir ("Pictures").
     */
    public static void deleteExternalCacheDirFile(Context context) {
        deleteFiles(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    private static void deleteFiles(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFiles(file);
            }
            file.delete();
        }
    }
}
