/*
 * Drives in-app updates. checkVersion compares the server's version code with the installed one
 * and shows an update dialog. That dialog checks the storage permission and then calls
 * downloadApk, which saves the APK into the public Downloads folder. Download progress is shown as
 * notification 100, and a finished, MD5-verified file gets notification 200 plus an install
 * dialog. installApkWithPermission keeps the file in apkFile while the user grants the
 * unknown-sources setting on Android 8+, and launchInstaller opens the system installer.
 * NotificationHelper.init must run before any notification method here.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.application.AppApplication;
import com.veltevik.intelligentpensionplatform.bean.NewVersionBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public class ApkUpdater {

    /**
     * File waiting to be installed. installApkWithPermission sets it and launchInstaller clears it
     * after each attempt; installDownloadedApk does nothing while it is null.
     */
    public static File apkFile;

    /**
     * 取消安装弹出通知
     */
    public static void cancelInstallNotification() {
        NotificationHelper.cancelNotification(200);
    }

    /**
     * 取消下载进度通知
     */
    public static void cancelProgressNotification() {
        NotificationHelper.cancelNotification(100);
    }

    /**
     * 检测新版本，若有新版本则提示更新
     * @param activity 当前Activity
     * @param bean 新版本对象
     */
    public static void checkVersion(Activity activity, NewVersionBean bean) {
        // Bails out when the activity is gone, because the dialog needs a live window.
        if (activity == null || activity.isDestroyed()) return;
        if (bean != null) {
            int oldCode = AppUtils.getAppVersionCode();
            int newCode = bean.version_number;
            // Only a strictly higher code prompts: installed 12 with server 13 shows the dialog,
            // while 12 with 12 stays silent.
            if (newCode > oldCode) {
                showUpdateDialog(activity, bean);
            }
        }
    }

    /**
     * 下载Apk
     * @param newVersion 新版本信息
     * @param activity 当前Activity实例
     */
    public static void downloadApk(NewVersionBean newVersion, final Activity activity) {
        String downloadUrl = newVersion.download_url;
        final String md5 = newVersion.md5;
        // The local name is the last path segment of the URL, e.g. ".../files/app-v13.apk" becomes
        // "app-v13.apk", so the same URL always maps to the same file.
        String fileName = new File(downloadUrl).getName();
        final String dir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // 如果已经下载了apk，并且文件md5一致，则弹出安装对话框
        File localPatchFile = new File(dir, fileName);
        // A file already present with the expected MD5 is reused and no request is made. A stale
        // or corrupt file falls through and is overwritten by the new download.
        if (localPatchFile.exists() && matchesMd5(localPatchFile, md5)) {
            showInstallDialog(localPatchFile, activity);
            return;
        }
        // Tagging with the activity lets the request be cancelled by that tag.
        OkGo.<File>get(downloadUrl).tag(activity).execute(new FileCallback(dir, fileName) {
            @Override
            public void downloadProgress(Progress progress) {
                // fraction runs from 0 to 1 and the product is truncated, so 0.456 shows as 45%.
                int percent = (int)(progress.fraction * 100);
                Log.e("DownloadApkUtil", "downloadProgress ---" + percent);
                showDownloadProgress(percent);
            }

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                ToastUtils.showShort("正在下载…");
                showDownloadProgress(0);
            }

            @Override
            public void onSuccess(Response<File> response) {
                Log.e("DownloadApkUtil", "onSuccess: 下载成功");
                if (response.body().exists()) {
                    // The progress notification is removed before verification, so it disappears
                    // whether or not the check passes.
                    cancelProgressNotification();
                    // A file that fails the check is deleted, so the cached-file check in
                    // downloadApk cannot pick it up later.
                    if (!matchesMd5(response.body(), md5)) {
                        Log.e("DownloadApkUtil", "onSuccess: 安装包校验失败");
                        FileUtils.delete(response.body());
                        ToastUtils.showShort("安装包校验失败");
                        return;
                    }
                    showInstallNotification(response.body().getAbsoluteFile());
                    // The install notification is posted in any case, but the dialog only while
                    // the activity still lives, since the user may have left during the download.
                    if (activity != null && !activity.isDestroyed()) {
                        showInstallDialog(response.body().getAbsoluteFile(), activity);
                    }
                }
            }

            @Override
            public void onError(Response<File> response) {
                Log.e("DownloadApkUtil", "onError:Message ---" + response.getException().getMessage());
                Log.e("DownloadApkUtil", "onError: 下载失败");
                // On failure only the progress notification is removed; the user sees no message
                // and only the logs record the error.
                cancelProgressNotification();
            }
        });
    }

    private static boolean matchesMd5(File file, String md5) {
        String fileMd5 = FileUtils.getFileMD5ToString(file);
        // The comparison ignores case and trims whitespace around the expected hash. A null
        // expected hash or an empty computed one always yields false, so such a file is never
        // reused or accepted.
        return md5 != null && fileMd5 != null && !fileMd5.isEmpty() && fileMd5.equalsIgnoreCase(md5.trim());
    }

    /**
     * 安装下载好的Apk
     */
    public static void installDownloadedApk(Context context) {
        if (null != apkFile) {
            launchInstaller(apkFile, context);
        }
    }

    /**
     * 首先检测“允许安装未知应用”（高版本系统）权限，然后启动安装程序
     */
    public static void installApkWithPermission(File apkFile, Activity act) {
        // Stored before any branch so the pending file survives the trip to the settings screen.
        ApkUpdater.apkFile = apkFile;
        // From Android 8 the app needs its own "install unknown apps" grant; earlier versions
        // install directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean installAllowed = act.getPackageManager().canRequestPackageInstalls();
            if (installAllowed) {
                // 有安装未知应用的权限，安装
                launchInstaller(apkFile, act);
            } else {
                // The package: URI opens this app's own settings page. The result returns to the
                // activity under request code 300, and nothing is installed in this call.
                Uri packageUri = Uri.parse("package:" + act.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                // 无安装未知应用权限，跳转到设置页申请
                act.startActivityForResult(intent, 300);
            }
        } else {
            launchInstaller(apkFile, act);
        }
    }

    /**
     * 显示下载进度通知
     */
    public static void showDownloadProgress(int progress) {
        // Reuses the single shared download builder, updating its bar and text in place. Reposting
        // under id 100 replaces the previous progress notification instead of adding another.
        NotificationCompat.Builder builder = NotificationHelper.getDownloadBuilder();
        builder.setProgress(100, progress, false);
        builder.setContentText("已下载" + progress + "%");
        NotificationHelper.showNotification(100, builder);
    }

    /**
     * 弹出安装对话框
     */
    public static void showInstallDialog(final File file, final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("下载成功")
                .setMessage("新版本已成功下载，请点击安装")
                .setNegativeButton("安装", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelInstallNotification();
                        // Goes through the permission check, so on Android 8+ the user may be sent
                        // to settings first.
                        installApkWithPermission(file, activity);
                    }
                }).show();
    }

    /**
     * 展示软件安装通知
     */
    public static void showInstallNotification(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Android 7.0 及以上通过 FileProvider 获取 Content Uri 访问安装包
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(AppApplication.getInstance(), "com.veltevik.intelligentpensionplatform.provider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        // Tapping notification 200 opens the installer for this file; request code 0 with
        // FLAG_UPDATE_CURRENT updates a matching earlier pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(AppApplication.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = NotificationHelper.getNormalBuilder();
        builder.setContentTitle("下载完成")
                .setContentText("点击安装")
                .setContentIntent(pendingIntent);
        NotificationHelper.showNotification(200, builder);
    }

    /**
     * 弹出更新对话框
     */
    public static void showUpdateDialog(final Activity activity, final NewVersionBean bean) {
        if (bean == null) return;
        String versionIntro = bean.content.replace("<p>", "<br>").replace("</p>", "</br>");
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("发现新版本，是否更新")
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Needed because downloadApk writes into the public Downloads directory.
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        if (Build.VERSION.SDK_INT >= 23) {
                            // Runtime permissions exist from API 23. When the permission is
                            // missing it is requested under code 200 and this call returns without
                            // downloading.
                            if (EasyPermissions.hasPermissions(activity, permissions)) {
                                // 已授权
                                downloadApk(bean, activity);
                            } else {
                                // 请求权限
                                EasyPermissions.requestPermissions(activity, "需要授权使用SD卡读写权限，否则无法下载！", 200, permissions);
                            }
                        } else {
                            downloadApk(bean, activity);
                        }
                    }
                }).show();
    }

    /**
     * Opens the system package installer for the file, choosing a content or file URI by API level
     * as showInstallNotification does. Any failure to start it is logged and swallowed.
     */
    public static void launchInstaller(File file, Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // 由 FileProvider 将安装包对象转化为 Content Uri
                Uri contentUri = FileProvider.getUriForFile(context, "com.veltevik.intelligentpensionplatform.provider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even when starting the installer failed, so installDownloadedApk will not retry
        // the same file.
        apkFile = null;
    }

}
