/*
 * Holds the app's notification manager and two shared builders, one for ordinary notifications and
 * one for download progress. init must be called first: it fills the static fields and calls
 * createChannels, which registers channels on Android 8+ and creates both builders. Callers take a
 * builder, adjust it and post it with their own id through showNotification. Posting again with
 * the same id replaces the old notification, and cancelNotification removes it.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.veltevik.intelligentpensionplatform.R;

/**
 * 通知工具助手
 */
public class NotificationHelper {
    /**
     * Stored by init; createChannels uses it for resources and for building both builders.
     */
    public static Context appContext;
    public static NotificationManager notificationManager;

    /**
     * Shared mutable builders: a value one caller sets, such as a progress position, stays on the
     * instance for the next notification built from it.
     */
    public static NotificationCompat.Builder downloadBuilder;
    /**
     * The normal builder is dismissed when tapped. The download builder is ongoing and not
     * auto-cancelled, so a progress notification stays until it is cancelled by id.
     */
    public static NotificationCompat.Builder normalBuilder;

    /**
     * 初始化通知助手
     */
    public static void init(Context ctx) {
        appContext = ctx;
        notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        createChannels();
    }

    /**
     * 显示通知
     */
    public static int showNotification(int id, NotificationCompat.Builder builder) {
        notificationManager.notify(id, builder.build());
        // Returns the id it was given so the caller can later cancel that same notification.
        return id;
    }

    public static NotificationCompat.Builder getDownloadBuilder() {
        return downloadBuilder;
    }

    public static NotificationCompat.Builder getNormalBuilder() {
        return normalBuilder;
    }

    /**
     * 取消通知
     */
    public static void cancelNotification(int id) {
        notificationManager.cancel(id);
    }

    /**
     * 创建普通通道和下载通道（均为高重要性），并创建对应的通知构建者
     */
    public static void createChannels() {
        // Channels exist only from Android 8, and on older versions the builders' channel ids are
        // ignored. The builders are created outside this check so they exist on every version, and
        // their ids must match the channels registered here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 普通通道
            String channelId = "normal_channel_id";
            String channelName = "normal";
            // 重要性等级说明：
            // IMPORTANCE_NONE 关闭通知
            // IMPORTANCE_MIN 只在通知栏中显示，没有提示音和震动
            // IMPORTANCE_LOW 在通知栏和状态栏显示，没有震动
            // IMPORTANCE_DEFAULT 通知栏和状态栏都显示，有声音
            // IMPORTANCE_HIGH 悬挂式通知时弹出，会响铃
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Both channels use high importance. Once a channel is created, the app cannot change
            // its importance or sound; only the user can, or the channel must be deleted.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription("normal channel");
            // 设置静音
            channel.setSound(null, null);
            channel.enableLights(true);
            //设置提示灯颜色（绿色）
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);

            // 进度通道
            String pChannelId = "download_channel_id";
            String pChannelName = "Download";
            NotificationChannel pChannel = new NotificationChannel(pChannelId, pChannelName, importance);
            pChannel.setDescription("download channel");
            pChannel.setSound(null, null);
            pChannel.enableLights(false);
            pChannel.enableVibration(false);
            notificationManager.createNotificationChannel(pChannel);
        }

        // 创建普通通知构建者
        normalBuilder = new NotificationCompat.Builder(appContext, "normal_channel_id")
                .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.logo))
                .setSmallIcon(R.mipmap.logo)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_ALL);

        // 创建下载进度条通知构建者
        downloadBuilder = new NotificationCompat.Builder(appContext, "download_channel_id")
                .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.logo))
                .setSmallIcon(R.mipmap.logo)
                .setTicker("更新程序")
                .setContentTitle(appContext.getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(false)
                .setOngoing(true);
    }

}
