/*
 * Hosts the app's four bottom tabs, each backed by a fragment that is created on its first
 * selection and afterwards only hidden or shown, one transaction per tab change. Tabs 1 to 3 are
 * gated by checkLogin: without the stored login flag it remembers the tab, opens LoginActivity
 * with request code 1000 and falls back to tab 0, and onActivityResult then opens the remembered
 * tab on RESULT_OK or tab 0 otherwise. Startup builds the bar, shows the first-run agreement
 * dialog that leads into the camera and storage permission request, initialises OCR and asks the
 * presenter for a version check. Leaving takes two back presses within two seconds.
 */
package com.veltevik.intelligentpensionplatform.business.view;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.BaseActivity;
import com.veltevik.intelligentpensionplatform.base.BaseFragment;
import com.veltevik.intelligentpensionplatform.bean.NewVersionBean;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivity;
import com.veltevik.intelligentpensionplatform.business.view.main.AgedFragment;
import com.veltevik.intelligentpensionplatform.business.view.main.AgreementDialog;
import com.veltevik.intelligentpensionplatform.business.view.main.HomeFragment;
import com.veltevik.intelligentpensionplatform.business.view.main.MineFragment;
import com.veltevik.intelligentpensionplatform.business.view.main.OrderFragment;
import com.veltevik.intelligentpensionplatform.business.view.mine.AgreementActivity;

import app.version.VersionPresenter;
import app.core.ApkUpdater;
import app.core.ConfigStore;
import app.core.IdCardOcrHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions callbacks so permission results, forwarded from
 * onRequestPermissionsResult, arrive as grant and deny calls.
 */
public class MainActivity extends BaseActivity<VersionPresenter> implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.bottom_navigation_bar)
    public BottomNavigationBar bottomNavigationBar;

    /**
     * Each tab fragment stays null until its tab is first selected with access allowed; after that
     * it stays attached to layFrame for the life of the activity.
     */
    public HomeFragment homeFragment;
    public OrderFragment orderFragment;
    public AgedFragment agedFragment;
    public MineFragment mineFragment;
    public BaseFragment currentFragment;

    /**
     * 需要登录之后才能去的tab的index
     */
    public int pendingTabIndex = 0;
    /**
     * 是否已按过一次返回键
     */
    public boolean doubleBackExitPressedOnce = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        initBottomNavigation();
        // Must run after initBottomNavigation, which creates the bar's items and its listener.
        selectTab(0);
        showAgreementIfFirstOpen();
        IdCardOcrHelper.initOcrAccessToken(this);
        // The presenter is created through createPresenter, so it is available here.
        presenter.checkVersion();
    }

    @Override
    public VersionPresenter createPresenter() {
        return new VersionPresenter();
    }

    public final void initBottomNavigation() {
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED); //设置底部导航模式
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);//设置背景样式
        //添加tab
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.mipmap.ic_nav_1, "首页")
                        .setInActiveColorResource(R.color.white_9)
                        .setActiveColorResource(R.color.colorPrimary))

                .addItem(new BottomNavigationItem(R.mipmap.ic_nav_5, "服务")
                        .setInActiveColorResource(R.color.white_9)
                        .setActiveColorResource(R.color.colorPrimary))

                .addItem(new BottomNavigationItem(R.mipmap.ic_nav_4, "老人")
                        .setInActiveColorResource(R.color.white_9)
                        .setActiveColorResource(R.color.colorPrimary))

                .addItem(new BottomNavigationItem(R.mipmap.ic_nav_3, "我的")
                        .setInActiveColorResource(R.color.white_9)
                        .setActiveColorResource(R.color.colorPrimary))
                .setFirstSelectedPosition(0)//默认选中第一个
                .initialise();//初始化
        // Position order matches the order of addItem above: 0 home, 1 service, 2 elderly, 3 mine.
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {

            @Override
            public void onTabReselected(int position) {
            }

            @Override
            public void onTabSelected(int position) {
                // One transaction per selection: all existing fragments are hidden first, so only
                // the fragment chosen below ends up visible when it is committed.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                //如果不为空，则隐藏，使用hide()而不是remove()，避免了Fragment重新创建
                if (homeFragment != null) {
                    fragmentTransaction.hide(homeFragment);
                }
                if (orderFragment != null) {
                    fragmentTransaction.hide(orderFragment);
                }
                if (agedFragment != null) {
                    fragmentTransaction.hide(agedFragment);
                }
                if (mineFragment != null) {
                    fragmentTransaction.hide(mineFragment);
                }
                switch (position) {
                    case 0:
                        // 第一次调用为null ，如果不添加，将一直为null
                        if (homeFragment == null) {
                            homeFragment = HomeFragment.newInstance();
                            // 显示Fragment，没显示过先添加，记得添加commit
                            fragmentTransaction.add(R.id.layFrame, homeFragment);
                        } else {
                            //显示过则直接显示
                            fragmentTransaction.show(homeFragment);
                            //赋值
                            currentFragment = homeFragment;
                        }
                        break;
                    case 1:
                        // When checkLogin returns false, nothing is added or shown here, so the
                        // committed transaction only hides fragments; starting login and the
                        // return to tab 0 are done inside checkLogin.
                        if (checkLogin(position)) {
                            if (orderFragment == null) {
                                orderFragment = OrderFragment.newInstance();
                                // 显示Fragment，没显示过先添加，记得添加commit
                                fragmentTransaction.add(R.id.layFrame, orderFragment);
                            } else {
                                //显示过则直接显示
                                fragmentTransaction.show(orderFragment);
                                //赋值
                                currentFragment = orderFragment;
                            }
                        }
                        break;
                    case 2:
                        if (checkLogin(position)) {
                            if (agedFragment == null) {
                                agedFragment = AgedFragment.newInstance();
                                // 显示Fragment，没显示过先添加，记得添加commit
                                fragmentTransaction.add(R.id.layFrame, agedFragment);
                            } else {
                                //显示过则直接显示
                                fragmentTransaction.show(agedFragment);
                                //赋值
                                currentFragment = agedFragment;
                            }
                        }
                        break;
                    case 3:
                        if (checkLogin(position)) {
                            if (mineFragment == null) {
                                mineFragment = MineFragment.newInstance();
                                // 显示Fragment，没显示过先添加，记得添加commit
                                fragmentTransaction.add(R.id.layFrame, mineFragment);
                            } else {
                                //显示过则直接显示
                                fragmentTransaction.show(mineFragment);
                                //赋值
                                currentFragment = mineFragment;
                            }
                        }
                        break;
                }
                // 最后别忘了提交
                fragmentTransaction.commit();
            }

            @Override
            public void onTabUnselected(int position) {

            }
        });
    }

    /**
     * Reads the persisted isLogin flag, with FALSE as the default when it was never stored.
     * Example: a logged-out user taps tab 2, so pendingTabIndex becomes 2, LoginActivity starts
     * for request 1000 and the bar moves to tab 0; a later RESULT_OK in onActivityResult selects
     * tab 2.
     */
    public final boolean checkLogin(int index) {
        pendingTabIndex = index;
        boolean isLogin = ConfigStore.getBoolean("isLogin", Boolean.FALSE);
        if (!isLogin) {
            startActivityForResult(new Intent(MainActivity.this, LoginActivity.class), 1000);
            selectTab(0);
        }
        return isLogin;
    }

    /**
     * Goes through the bar rather than the fragments, so any tab switch follows the same listener
     * path and the same login check.
     */
    public void selectTab(int index) {
        bottomNavigationBar.selectTab(index);
    }

    /**
     * 显示版本信息
     *
     * @param entity 最新版本实体
     */
    public void showNewVersion(NewVersionBean entity) {
        // Passes the newest version entity and this activity to ApkUpdater.checkVersion.
        ApkUpdater.checkVersion(MainActivity.this, entity);
    }

    /**
     * Asks only on API 23 and above, where runtime permissions exist, and only when at least one
     * of the three is not yet granted; the answer comes back under request code 100.
     */
    public void requestCameraPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (!EasyPermissions.hasPermissions(this, perms)) {
                // 拉起权限申请弹窗
                EasyPermissions.requestPermissions(this, "需要授权使用摄像头进行人脸识别！", 100, perms);
            }
        }
    }

    /**
     * 授权回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request code 300 needs a follow-up, installing the downloaded APK; a grant under
        // the camera request code 100 needs nothing further.
        if (requestCode == 300) {
            ApkUpdater.installDownloadedApk(this);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // If any denied permission was marked never ask again, a runtime request can no longer
        // show a prompt, so the user is sent to the app's system settings; ordinary denials are
        // ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * App第一次打开的时候，需要弹出对话框内容是用户协议以及隐私政策协议
     */
    public void showAgreementIfFirstOpen() {
        // The flag defaults to TRUE, so a fresh install sees the dialog; it is cleared only in
        // onAgree, so cancelling shows the dialog again on the next launch. The permission request
        // always waits until the agreement has been accepted.
        boolean isFirstOpen = ConfigStore.getBoolean("IS_FIRST_OPEN", Boolean.TRUE);
        if (!isFirstOpen) {
            requestCameraPermission();
            return;
        }
        // Privacy opens agreement id 2 and the user agreement id 1; cancelling closes this screen.
        AgreementDialog userAgreementDialog = new AgreementDialog(this, new AgreementDialog.AgreementListener() {
            @Override
            public void onAgree() {
                ConfigStore.putBoolean("IS_FIRST_OPEN", Boolean.FALSE);
                requestCameraPermission();
            }

            @Override
            public void onViewPrivacy() {
                startAgreementActivity(2);
            }

            @Override
            public void onViewAgreement() {
                startAgreementActivity(1);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        userAgreementDialog.show();
    }

    /**
     * Passes the id under EXTRA_KEY_ID; 1 is used for the user agreement and 2 for the privacy
     * policy, the same ids LoginActivity uses.
     */
    public final void startAgreementActivity(int agreementId) {
        Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra("EXTRA_KEY_ID", agreementId);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1000) {
            if (data != null) {
                String result = data.getStringExtra("codedContent");
            }
        }
        //登录成功则切换到之前要去的tab，否则回到首页
        if (requestCode == 1000) {
            // LoginActivity sets RESULT_OK only after a successful login; leaving it any other way
            // returns the default cancelled result, which lands on tab 0.
            if (resultCode == RESULT_OK) {
                bottomNavigationBar.selectTab(pendingTabIndex);
            } else {
                bottomNavigationBar.selectTab(0);
            }
        }
        //授权返回后安装已下载的apk
        if (requestCode == 300 && resultCode == RESULT_OK) {
            ApkUpdater.installDownloadedApk(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released when the activity is destroyed, pairing with initOcrAccessToken in initView.
        IdCardOcrHelper.releaseOcr(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
        return false;
    }

    /**
     * The first press sets the flag and shows a hint, and a Timer clears it after 2000 ms; a
     * second press while it is still set finishes the activity and ends the process.
     */
    public final void handleBackPress() {
        if (!doubleBackExitPressedOnce) {
            doubleBackExitPressedOnce = true;
            ToastUtils.showShort("再按一次退出程序");
            //2秒后重置退出标记
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    doubleBackExitPressedOnce = false;
                }
            }, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }
}
