/*
 * Injects the three password fields and routes debounced btn_confirm taps to
 * MineChangePwdActivity.onClick. unbind clears the fields, detaches the button listener, and then
 * lets the parent binding release its views. A second unbind throws IllegalStateException.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class MineChangePwdActivity_ViewBinding extends TitleActivity_ViewBinding {
  public MineChangePwdActivity target;

  public View submitView;

  @UiThread
  public MineChangePwdActivity_ViewBinding(MineChangePwdActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    View view;
    // The confirm button is not a field on the activity; it is kept in submitView only so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes a repeated call fail at the check above.
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
