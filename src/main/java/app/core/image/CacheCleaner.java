/*
 * Measures and clears the on-disk image caches of Glide and of the PictureSelector library.
 * clearCache wipes Glide's disk cache and PictureFileUtils' cache folders. getCacheSize and
 * getCacheSizeText add up the bytes under Glide's image_manager_disk_cache folder and the picture
 * cache folder with the recursive getDirSize, then give megabytes or a unit-scaled string from
 * formatSize.
 */
package app.core.image;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.math.BigDecimal;

public class CacheCleaner {
    /**
     * Created lazily without locking; the class holds no other state.
     */
    public static CacheCleaner instance;

    public static CacheCleaner getInstance() {
        if (instance == null) {
            instance = new CacheCleaner();
        }
        return instance;
    }

    /**
     * 清除图片缓存
     */
    public void clearCache(final Context context) {
        try {
            Runnable clear = new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                    PictureFileUtils.deleteCacheDirFile(context);
                    PictureFileUtils.deleteExternalCacheDirFile(context);
                }
            };
            // Glide's clearDiskCache must not run on the main thread, so a main-thread caller gets
            // a new thread and returns at once, while any other caller blocks until the files are
            // deleted.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(clear).start();
            } else {
                clear.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public double getCacheSize(Context context) {
        double sizeMB = 0;
        try {
            // image_manager_disk_cache is Glide's default disk cache folder under getCacheDir().
            File file = new File(context.getCacheDir() + "/image_manager_disk_cache");
            long size = getDirSize(file);//默认获取缓存的大小 单位为B

            File pictureCacheDir = new File(PictureFileUtils.getDiskCacheDir(context));
            long pictureCacheSize = getDirSize(pictureCacheDir);
            size = size + pictureCacheSize;//加上PictureSelector的缓存大小


            // Bytes to megabytes: 3,145,728 / 1024 / 1024 = 3.0; if anything throws, 0 is
            // returned.
            sizeMB = (double) size / 1024 / 1024;//转化的MB
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sizeMB;
    }

    //单位初始化
    private static final long K = 1024;

    //格式化单位
    public static String formatSize(double size) {
        // Each step divides by 1024 and stops at the first unit under 1: 1536 gives 1.5 KB,
        // printed "1.50KB", while 500 prints "500.0Byte" because size is a double.
        double kiloByte = size / K;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / K;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / K;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / K;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // From 1024 GB up the figure is shown in TB, rounded half-up to two places.
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    public String getCacheSizeText(Context context) {
        String str = "";
        try {
            File file = new File(context.getCacheDir() + "/image_manager_disk_cache");
            long size = getDirSize(file);//默认获取缓存的大小 单位为B

            File pictureCacheDir = new File(PictureFileUtils.getDiskCacheDir(context));
            long pictureCacheSize = getDirSize(pictureCacheDir);
            size = size + pictureCacheSize;//加上PictureSelector的缓存大小


            // The byte total is formatted, e.g. 2,097,152 gives "2.00MB"; if measuring throws, the
            // empty string is returned.
            str = formatSize(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 取得文件夹大小
     */
    public final long getDirSize(File f) throws Exception {
        long size = 0;
        try {
            // listFiles() returns null for a missing folder; the loop then throws, the catch logs
            // it and 0 comes back, so an absent cache counts as empty.
            File flist[] = f.listFiles();
            for (File file : flist) {
                if (file.isDirectory()) {
                    // Recursion into subfolders makes the total include every nested file.
                    size = size + getDirSize(file);
                } else {
                    size = size + file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


}
