/*
 * Binds the verification screen's phone field, code field and send-code button to
 * SubsidyVerifyActivity, and routes the send and check buttons to its onClick(View) through
 * debouncing listeners. unbind clears those fields and listeners once and then defers to the
 * parent binding; a second call throws.
 */
package com.veltevik.intelligentpensionplatform.business.view.subsidy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class SubsidyVerifyActivity_ViewBinding extends TitleActivity_ViewBinding {
  public SubsidyVerifyActivity target;

  public View msgCodeView;

  public View checkAgedView;

  @UiThread
  public SubsidyVerifyActivity_ViewBinding(final SubsidyVerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_msg_code = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'et_msg_code'", EditText.class);
    // The send button is both a field and a click target, so one lookup serves both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_msg_code, "field 'btn_msg_code' and method 'onClick'");
    target.btn_msg_code = Utils.castView(view, R.id.btn_msg_code, "field 'btn_msg_code'", Button.class);
    msgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The check button has no field on the activity; checkAgedView keeps it only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_check_aged, "method 'onClick'");
    checkAgedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubsidyVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_msg_code = null;
    // After this, MsgCodeTimer callbacks see a null button and stop updating it.
    target.btn_msg_code = null;

    msgCodeView.setOnClickListener(null);
    msgCodeView = null;
    checkAgedView.setOnClickListener(null);
    checkAgedView = null;

    super.unbind();
  }
}
