/*
 * Wires ForgetPwdActivity's six fields to views found by id in the root, and gives five views
 * debouncing click listeners that all call target.onClick, which switches on the view id. Each
 * clickable view is also kept in a field so unbind can take its listener off again; unbind then
 * nulls the activity's fields and may run only once.
 */
package com.veltevik.intelligentpensionplatform.business.view.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  public ForgetPwdActivity target;

  public View msgCodeView;

  public View backView;

  public View submitView;

  public View showPasswordView;

  public View showConfirmPasswordView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_msg_code = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'et_msg_code'", EditText.class);
    // btn_msg_code is both a field and a click target, so one lookup serves both: the view is
    // found once, cast to Button for the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.btn_msg_code, "field 'btn_msg_code' and method 'onClick'");
    target.btn_msg_code = Utils.castView(view, R.id.btn_msg_code, "field 'btn_msg_code'", Button.class);
    msgCodeView = view;
    // The debouncing listener filters out rapid repeat clicks, so one tap does not send two code
    // or reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views bound only for clicks are looked up without a type check, since no field holds them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_password, "method 'onClick'");
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_confirm_password, "method 'onClick'");
    showConfirmPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.et_phone = null;
    target.et_msg_code = null;
    target.btn_msg_code = null;

    // Listeners are removed so the views no longer call into the activity once it is unbound.
    msgCodeView.setOnClickListener(null);
    msgCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    showConfirmPasswordView.setOnClickListener(null);
    showConfirmPasswordView = null;
  }
}
