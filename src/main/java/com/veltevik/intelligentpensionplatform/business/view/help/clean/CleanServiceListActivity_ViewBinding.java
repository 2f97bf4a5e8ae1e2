/*
 * Connects CleanServiceListActivity to its layout: the constructor looks up each required view by
 * ID inside source, stores it in the activity's field, and routes taps on the back and address
 * views through debouncing listeners to onViewClicked. unbind reverses this by nulling the
 * activity fields and removing both click listeners, using the cleared target as a guard against a
 * second call.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.clean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltevik.intelligentpensionplatform.R;

public class CleanServiceListActivity_ViewBinding implements Unbinder {
  public CleanServiceListActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view; viewTvAddress does the same
   * for the address view.
   */
  public View viewIvBack;

  public View viewTvAddress;

  @UiThread
  public CleanServiceListActivity_ViewBinding(final CleanServiceListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanServiceListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
  }
}
