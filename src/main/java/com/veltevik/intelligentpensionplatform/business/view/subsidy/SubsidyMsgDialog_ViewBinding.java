/*
 * Finds the tip and confirm text views of SubsidyMsgDialog inside the given root view and stores
 * them on the dialog; unbind nulls them and throws if called a second time.
 */
package com.veltevik.intelligentpensionplatform.business.view.subsidy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;

public class SubsidyMsgDialog_ViewBinding implements Unbinder {
  public SubsidyMsgDialog target;

  @UiThread
  public SubsidyMsgDialog_ViewBinding(SubsidyMsgDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout lacks the id or the view has another type, and
    // names the field in its message.
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsidyMsgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tip = null;
    target.tv_confirm = null;
  }
}
