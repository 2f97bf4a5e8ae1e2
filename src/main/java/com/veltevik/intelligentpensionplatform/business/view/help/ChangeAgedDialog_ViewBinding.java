/*
 * Fills ChangeAgedDialog's three view fields from a source view by id and clears them on unbind.
 * It binds no click handlers.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.intelligentpensionplatform.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangeAgedDialog_ViewBinding implements Unbinder {
  public ChangeAgedDialog target;

  @UiThread
  public ChangeAgedDialog_ViewBinding(ChangeAgedDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all three views.
    target.tv_progress_tip = Utils.findRequiredViewAsType(source, R.id.tv_progress_tip, "field 'tv_progress_tip'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.rv_choose_aged, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAgedDialog target = this.target;
    // A repeated unbind throws here, because the first call nulled target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_progress_tip = null;
    target.iv_close = null;
    target.swipeTarget = null;
  }
}
