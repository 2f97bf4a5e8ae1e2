/*
 * Binds OrderFragment's tab layout, pager and empty-state layout by id and attaches a debounced
 * listener that calls onClickView for the view with id vpDetail. unbind clears the three fields
 * and that listener. It may run only once; a second call throws IllegalStateException because
 * target is already null.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.veltevik.intelligentpensionplatform.R;

public class OrderFragment_ViewBinding implements Unbinder {
  public OrderFragment target;

  /**
   * This view is kept only so unbind can detach its click listener; it is not assigned to any
   * fragment field.
   */
  public View viewRefresh;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.tabDetail = Utils.findRequiredViewAsType(source, R.id.tab_detail, "field 'tabDetail'", SlidingTabLayout.class);
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'vpDetail'", ViewPager.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // The description names only the method because no field is bound. The view must still exist,
    // or findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.vpDetail, "method 'onClickView'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabDetail = null;
    target.vpDetail = null;
    target.ll_no_data = null;

    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
