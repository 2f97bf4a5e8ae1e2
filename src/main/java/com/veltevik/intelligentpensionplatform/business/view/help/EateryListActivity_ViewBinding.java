/*
 * Wires EateryListActivity to its layout. The constructor fills the title, list and swipe-layout
 * fields, and sends clicks on iv_back and tv_address to the activity's onViewClicked. unbind nulls
 * those fields and removes both listeners, and it may be called only once. The two view* fields
 * are kept because the activity has no fields for those click targets.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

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

public class EateryListActivity_ViewBinding implements Unbinder {
  public EateryListActivity target;

  public View viewIvBack;

  public View viewTvAddress;

  @UiThread
  public EateryListActivity_ViewBinding(final EateryListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener ignores rapid repeat taps, so one double tap does not start
    // AddressListActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EateryListActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // Detaching the listeners keeps the views from calling into the activity once it is unbound.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
  }
}
