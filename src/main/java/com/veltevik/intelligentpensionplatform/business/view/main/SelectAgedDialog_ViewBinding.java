/*
 * Looks up the dialog's heading text, close icon and list by id under the source view and assigns
 * them to SelectAgedDialog's fields. No click listeners are bound here; the dialog sets the close
 * icon's listener itself. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;

public class SelectAgedDialog_ViewBinding implements Unbinder {
  public SelectAgedDialog target;

  @UiThread
  public SelectAgedDialog_ViewBinding(SelectAgedDialog target, View source) {
    this.target = target;

    target.tv_progress_tip = Utils.findRequiredViewAsType(source, R.id.tv_progress_tip, "field 'tv_progress_tip'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    // The RecyclerView with id rv_choose_aged goes into the field swipeTarget. Each of these
    // lookups throws if its id is missing from the layout.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.rv_choose_aged, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAgedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_progress_tip = null;
    target.iv_close = null;
    target.swipeTarget = null;
  }
}
