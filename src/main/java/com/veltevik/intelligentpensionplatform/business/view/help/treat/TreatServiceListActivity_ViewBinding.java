/*
 * Connects TreatServiceListActivity to its layout. The constructor binds the title, the list and
 * the swipe layout by id, throwing if any is missing or of the wrong type, and routes taps on
 * iv_back and tv_address to onViewClicked through debouncing listeners. unbind may be called only
 * once; it clears those fields and detaches both listeners.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.treat;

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

public class TreatServiceListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which checks it to reject a second call.
   */
  public TreatServiceListActivity target;

  public View backView;

  public View addressView;

  @UiThread
  public TreatServiceListActivity_ViewBinding(final TreatServiceListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The back and address views are kept here only so unbind can detach their listeners; they are
    // not fields of the activity.
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    addressView = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    addressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TreatServiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so any later call to unbind throws at the check above.
    this.target = null;

    target.tvTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
