package com.veltevik.intelligentpensionplatform.business.view.account;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;

/**
 * Connects LoginActivity's layout to its fields and its click handler. Each instance serves one
 * activity, and unbind may run only once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * Each view field keeps a clicked view so that unbind can detach its listener later.
   */
  public View view2131362631;

  public View view2131362772;

  public View view2131362669;

  public View view2131361920;

  public View view2131362615;

  public View view2131362766;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is not an EditText, so the layout
    // and the fields must stay in step.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131362631 = view;
    // Every clickable view goes to the single target.onClick, which tells them apart by view id.
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view2131362772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    view2131362669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    view2131361920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view2131362615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onClick'");
    view2131362766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;

    // Clearing the listeners stops the views from holding on to the activity after unbind.
    view2131362631.setOnClickListener(null);
    view2131362631 = null;
    view2131362772.setOnClickListener(null);
    view2131362772 = null;
    view2131362669.setOnClickListener(null);
    view2131362669 = null;
    view2131361920.setOnClickListener(null);
    view2131361920 = null;
    view2131362615.setOnClickListener(null);
    view2131362615 = null;
    view2131362766.setOnClickListener(null);
    view2131362766 = null;
  }
}
