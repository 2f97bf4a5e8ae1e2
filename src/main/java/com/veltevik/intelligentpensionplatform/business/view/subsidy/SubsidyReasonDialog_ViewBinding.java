/*
 * Binds the four text views of SubsidyReasonDialog from the root view into its fields. The dialog
 * sets its own click listeners, so unbind only nulls the fields and throws if called again.
 */
package com.veltevik.intelligentpensionplatform.business.view.subsidy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;

public class SubsidyReasonDialog_ViewBinding implements Unbinder {
  public SubsidyReasonDialog target;

  @UiThread
  public SubsidyReasonDialog_ViewBinding(SubsidyReasonDialog target, View source) {
    this.target = target;

    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind hit the null
    // check and throw.
    SubsidyReasonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tip = null;
    target.tv_reason = null;
    target.tv_cancel = null;
    target.tv_confirm = null;
  }
}
