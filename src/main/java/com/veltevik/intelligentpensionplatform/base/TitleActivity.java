/*
 * Base activity that puts each screen's content under a shared title bar. onCreate inflates the
 * common title layout and fills its content frame with getContentLayoutId before the parent's
 * onCreate runs. Because of that order, the parent's ButterKnife pass binds both the title widgets
 * and the content views. getLayoutId returns 0 so the parent does not replace this layout.
 * initView shows the left button with a default finish action and then hands over to initData,
 * which subclasses implement.
 */
package com.veltevik.intelligentpensionplatform.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dave.view.FontTextView;
import com.veltevik.intelligentpensionplatform.R;

import app.presenter.BasePresenter;

/**
 * 是一个包含公共头部的Activity
 */
public abstract class TitleActivity<P extends BasePresenter> extends BaseActivity<P> {

    /**
     * These fields are filled by ButterKnife during BaseActivity.onCreate and stay null before it
     * runs.
     */
    @BindView(R.id.title_bar)
    public RelativeLayout title_bar;
    @BindView(R.id.ftv_left)
    public FontTextView ftv_left;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.ftv_right)
    public FontTextView ftv_right;
    @BindView(R.id.v_divider)
    public View v_divider;
    @BindView(R.id.fl_content)
    public FrameLayout fl_content;

    public void setDividerVisible(boolean visible) {
        v_divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLeftFtvVisible(boolean visible) {
        ftv_left.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitleText(String text) {
        tv_title.setText(text);
    }

    public void setRightFtvText(String text) {
        ftv_right.setText(text);
    }

    public void setRightFtvVisible(boolean visible) {
        ftv_right.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Passing null sets the default action, which finishes the activity.
     */
    public void setLeftFtvClickListener(View.OnClickListener listener) {
        if (listener != null) {
            ftv_left.setOnClickListener(listener);
        } else {
            ftv_left.setOnClickListener(view -> finish());
        }
    }

    /**
     * Passing null leaves the existing right-button listener as it is.
     */
    public void setRightFtvClickListener(View.OnClickListener listener) {
        if (listener != null) {
            ftv_right.setOnClickListener(listener);
        }
    }

    public abstract int getContentLayoutId();

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must exist before super.onCreate, because BaseActivity binds views and calls
        // initView inside it.
        setContentView(R.layout.activity_common_title);
        // Looked up by hand because ButterKnife has not bound the field yet at this point.
        fl_content = findViewById(R.id.fl_content);
        // The frame is cleared so it holds only the subclass content layout.
        fl_content.removeAllViews();
        LayoutInflater.from(this).inflate(getContentLayoutId(), fl_content);
        super.onCreate(savedInstanceState);
    }

    @Deprecated
    @Override
    public int getLayoutId() {
        // Returning 0 makes BaseActivity skip setContentView, so the title layout set above is
        // kept.
        return 0;
    }

    @Deprecated
    @Override
    public void initView() {
        // Sets the default back action first; a subclass can still call setLeftFtvClickListener
        // from initData to override it.
        setLeftFtvVisible(true);
        setLeftFtvClickListener(null);
        initData();
    }
}
