/*
 * Base activity that adds layout binding, activity-stack registration, a loading dialog and
 * keyboard dismissal on top of the presenter lifecycle from BaseActivityImpl. onCreate runs in a
 * fixed order: the parent creates and attaches the presenter, the layout is set only when
 * getLayoutId is nonzero, ButterKnife binds, the activity registers with AppApplication, the
 * screen is locked to portrait, and initView runs last. onDestroy cancels pending requests for
 * every page name the presenter reports, unbinds the views and removes the activity from the
 * stack.
 */
package com.veltevik.intelligentpensionplatform.base;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.application.AppApplication;
import com.veltevik.intelligentpensionplatform.base.view.BaseActivityImpl;

import app.presenter.BasePresenter;
import app.core.request.RequestManager;

import java.util.ArrayList;

public abstract class BaseActivity<P extends BasePresenter> extends BaseActivityImpl<P> {

    /**
     * 当前的Activity的Savedinstance
     */
    public Bundle savedInstanceState;
    /**
     * 控制activity销毁所需要的变量
     */
    public AppApplication application;
    //Dialog
    public AlertDialog loadingDialog;
    /**
     * Holds the ButterKnife binding from onCreate; onDestroy releases it.
     */
    public Unbinder unbinder;

    /**
     * Builds a dialog with the layout's default text.
     */
    public final void createDefaultDialog() {
        createDialog(null);
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * Closes the previous dialog, builds a fresh one and replaces loadingDialog. With null or
     * empty text, the layout's own text stays.
     */
    public final void createDialog(CharSequence text) {
        // The old dialog is cancelled before loadingDialog is replaced, so it cannot stay on
        // screen without a reference.
        dismissDialog();
        loadingDialog = new AlertDialog.Builder(BaseActivity.this,
                R.style.load_dialog).create();
        loadingDialog.setCancelable(true);
        View view = View.inflate(BaseActivity.this, R.layout.dialog_loading, null);
        TextView textView = view.findViewById(R.id.tv_load_dialog);
        //有文字时显示传入的文字
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        loadingDialog.setView(view);
    }

    public void showDialog() {
        createDefaultDialog();
        // createDefaultDialog has just made a new dialog, so isShowing is checked on that new one.
        // isFinishing stops a show on a window that is being torn down.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showDialog(CharSequence text) {
        createDialog(text);
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // Zero means a subclass has already set its own content. TitleActivity returns 0 here
        // after it inflates its title layout.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Binding comes after setContentView so the annotated views already exist.
        unbinder = ButterKnife.bind(this);
        application = (AppApplication) getApplication();
        application.addActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // initView runs last, so bound views, the presenter and the application reference are all
        // ready.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy detaches the presenter but leaves the field set, so its page names can
        // still be read here.
        if (presenter != null) {
            ArrayList<String> pages = presenter.pageNames();
            if (pages != null && !pages.isEmpty()) {
                //循环遍历请求数组,将每一个元素取出进行cancel操作
                for (String page : pages) {
                    RequestManager.getInstance().cancel(page);
                }
            }
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // removeActivity also calls finish on this activity.
        application.removeActivity(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Activity.onTouchEvent receives only touches that no view consumed, so a press on empty
        // space hides the soft keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
