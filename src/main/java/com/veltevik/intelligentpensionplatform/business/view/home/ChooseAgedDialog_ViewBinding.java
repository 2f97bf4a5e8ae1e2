/*
 * Looks up the dialog's close icon and list view in source, assigns them to its fields, and sets
 * both back to null on unbind. It implements Unbinder directly instead of extending another
 * binding, so unbind has no parent to call. CallSuper requires any subclass that overrides unbind
 * to call this one.
 */
package com.veltevik.intelligentpensionplatform.business.view.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;

public class ChooseAgedDialog_ViewBinding implements Unbinder {
  private ChooseAgedDialog target;

  @UiThread
  public ChooseAgedDialog_ViewBinding(ChooseAgedDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.rv_choose_aged, "field 'swipeTarget'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChooseAgedDialog target = this.target;
    // Stops a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.swipeTarget = null;
  }
}
