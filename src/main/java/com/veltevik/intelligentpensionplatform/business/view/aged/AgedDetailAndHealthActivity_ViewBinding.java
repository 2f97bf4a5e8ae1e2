/*
 * Binds the activity's tab layout and view pager into its fields and forwards fl_back clicks
 * through a debouncing listener to onViewClicked. unbind clears both fields and the listener, and
 * it throws if it is called again.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.veltevik.intelligentpensionplatform.R;

public class AgedDetailAndHealthActivity_ViewBinding implements Unbinder {
  public AgedDetailAndHealthActivity target;

  public View viewFlBack;

  @UiThread
  public AgedDetailAndHealthActivity_ViewBinding(final AgedDetailAndHealthActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabDetail = Utils.findRequiredViewAsType(source, R.id.tabDetail, "field 'tabDetail'", SlidingTabLayout.class);
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vpDetail, "field 'vpDetail'", ViewPager.class);
    // fl_back only needs a click handler, so it is looked up without a type check and kept in
    // viewFlBack for unbind.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
    viewFlBack = view;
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
    AgedDetailAndHealthActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabDetail = null;
    target.vpDetail = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
  }
}
