/*
 * Binds RegisterActivity's layout. Five EditText fields and the code button are looked up by id
 * and written into the activity, and three views get debouncing listeners that all call the
 * activity's onClick. The code button is both a field and a click source, so one lookup serves
 * both roles. unbind reverses this once, clearing the fields and listeners, and throws on a second
 * call.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  public View viewBtnMsgCode;

  public View viewBackImg;

  public View viewSubmit;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_msg_code = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'et_msg_code'", EditText.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // Button and fails with the field's description if it is not.
    view = Utils.findRequiredView(source, R.id.btn_msg_code, "field 'btn_msg_code' and method 'onClick'");
    target.btn_msg_code = Utils.castView(view, R.id.btn_msg_code, "field 'btn_msg_code'", Button.class);
    // Kept apart from target.btn_msg_code because unbind nulls that activity field first and then
    // still needs this view to detach its listener.
    viewBtnMsgCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_img and submit only need click handling, so they are looked up without a type check.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    viewSubmit = view;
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
    RegisterActivity target = this.target;
    // A null target means unbind already ran; throwing avoids a NullPointerException on the
    // already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the activity drop its references to the views once unbinding is done.
    target.etUsername = null;
    target.etPassword = null;
    target.et_id_card = null;
    target.et_phone = null;
    target.et_msg_code = null;
    target.btn_msg_code = null;

    // Each listener is removed before its field is dropped, so no view keeps a listener that
    // captures the activity.
    viewBtnMsgCode.setOnClickListener(null);
    viewBtnMsgCode = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
