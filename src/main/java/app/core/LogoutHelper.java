/*
 * Ends a user session by deleting the stored login keys from ConfigStore. It then either opens the
 * login screen or restarts the whole app.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 注销帮助类
 */
public class LogoutHelper {

    /**
     * 跳转到登录界面
     */
    public static void goToLogin(Activity activity) {
        clearLoginInfo();
        Intent intent = new Intent(activity, LoginActivity.class);
        // The login result returns to the calling activity under request code 9999.
        activity.startActivityForResult(intent, 9999);
    }

    /**
     * 注销之后延迟重新启动APP
     */
    @SuppressLint("CheckResult")
    public static void logoutAndRelaunch() {
        // 清空之前的登录信息
        clearLoginInfo();
        // The 100 ms timer runs the relaunch on the main thread after the data is cleared. The
        // subscription is not kept, hence the suppressed lint check.
        Observable.timer(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> AppUtils.relaunchApp());
    }

    /**
     * Each key is removed separately, so these names must match those used wherever login data is
     * written.
     */
    public static void clearLoginInfo() {
        ConfigStore.remove("isLogin");
        ConfigStore.remove("TOKEN");
        // 删除之前记录的用户ID和账号ID
        ConfigStore.remove("USER_ID");
        ConfigStore.remove("ACCOUNT_ID");
        // 删除账号信息
        ConfigStore.remove("OBJECT_KEY_AccountBean");
    }

}
