/*
 * Base fragment that adds a cached root view, ButterKnife binding, a loading dialog and request
 * cancellation on top of BaseFragmentImpl. The root view is inflated, bound and initialised only
 * once per fragment instance. Later onCreateView calls return the same view after detaching it
 * from any old parent. onDestroy cancels requests for the presenter's page names and unbinds.
 */
package com.veltevik.intelligentpensionplatform.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.view.BaseFragmentImpl;

import app.presenter.BasePresenter;
import app.core.request.RequestManager;

import java.util.ArrayList;

public abstract class BaseFragment<P extends BasePresenter> extends BaseFragmentImpl<P> {

    public AlertDialog loadingDialog;
    /**
     *绑定注解
     */
    public Unbinder unbinder;
    //上下文

    public Activity activity;

    public View rootView;

    /**
     * Unlike showDialog, this does not dismiss an existing dialog before overwriting
     * loadingDialog.
     */
    public final void createDialog(CharSequence text) {
        loadingDialog = new AlertDialog.Builder(activity,
                R.style.load_dialog).create();
        loadingDialog.setCancelable(true);
        View view = View.inflate(activity, R.layout.dialog_loading, null);
        TextView textView = view.findViewById(R.id.tv_load_dialog);

        //有文字时显示传入的文字
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        loadingDialog.setView(view);
    }

    //外部传值,显示Dialog
    public void showDialog(CharSequence text) {
        // The previous dialog is cancelled before it is replaced, so only the new one stays
        // visible.
        dismissDialog();
        createDialog(text);
        loadingDialog.show();
    }

    //关闭Dialog
    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    //得到布局id
    public abstract int getLayoutId();

    public abstract void initView(View root);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Refreshed on every onCreateView, because the host activity is read from the fragment
        // each time.
        activity = getActivity();
        // When the view is cached, inflation, binding and initView are skipped, so initView runs
        // once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView(rootView);
        }
        // A cached view may still belong to its earlier container. Adding a view that already has
        // a parent throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            ArrayList<String> pages = presenter.pageNames();
            if (pages != null && !pages.isEmpty()) {
                //循环遍历请求数组,将每一个元素取出进行cancel操作
                for (String page : pages) {
                    RequestManager.getInstance().cancel(page);
                }
            }
        }
        // Unbinding happens in onDestroy, not onDestroyView, because the cached rootView and its
        // bound fields are reused across view recreations.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
