/*
 * Connects OrderToCommentFragment's two @BindView fields to views in its inflated layout, and
 * clears them again later. The constructor looks up each view by id in source and casts it to the
 * field's type; Butter Knife's Utils throws if a view is missing or has another type. unbind
 * clears target first, so a second call throws IllegalStateException instead of clearing fields
 * again.
 */
package com.veltevik.intelligentpensionplatform.business.view.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltevik.intelligentpensionplatform.R;

public class OrderToCommentFragment_ViewBinding implements Unbinder {
  public OrderToCommentFragment target;

  @UiThread
  public OrderToCommentFragment_ViewBinding(OrderToCommentFragment target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderToCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
