/*
 * Connects AgedStateActivity to its layout. The constructor looks up each annotated view by id and
 * stores it in the activity's field, then attaches click listeners that forward four views to
 * onViewClicked. unbind reverses this, clearing the fields and listeners so the views no longer
 * hold the activity, and it can succeed only once per binding.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.veltevik.intelligentpensionplatform.R;

public class AgedStateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  public AgedStateActivity target;

  /**
   * Kept only so unbind can remove this view's click listener again; the next three fields serve
   * the same purpose.
   */
  public View closeView;

  public View lookHistoryView;

  public View moreView;

  public View safeAreaView;

  @UiThread
  public AgedStateActivity_ViewBinding(final AgedStateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another class, so every one of these views must exist in the layout.
    target.tv_aged_name = Utils.findRequiredViewAsType(source, R.id.tv_aged_name, "field 'tv_aged_name'", TextView.class);
    target.tv_aged_state_time = Utils.findRequiredViewAsType(source, R.id.tv_aged_state_time, "field 'tv_aged_state_time'", TextView.class);
    target.tv_aged_step_num = Utils.findRequiredViewAsType(source, R.id.tv_aged_step_num, "field 'tv_aged_step_num'", TextView.class);
    target.tv_aged_heart_rate = Utils.findRequiredViewAsType(source, R.id.tv_aged_heart_rate, "field 'tv_aged_heart_rate'", TextView.class);
    target.tv_aged_dev_power = Utils.findRequiredViewAsType(source, R.id.tv_aged_dev_power, "field 'tv_aged_dev_power'", TextView.class);
    target.tv_aged_location_title = Utils.findRequiredViewAsType(source, R.id.tv_aged_location_title, "field 'tv_aged_location_title'", TextView.class);
    target.tv_aged_location = Utils.findRequiredViewAsType(source, R.id.tv_aged_location, "field 'tv_aged_location'", TextView.class);
    target.tv_aged_time = Utils.findRequiredViewAsType(source, R.id.tv_aged_time, "field 'tv_aged_time'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    // The quoted description appears in the error message when the view is absent.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    closeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // accepted one, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share one handler, which branches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_history, "method 'onViewClicked'");
    lookHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aged_safe_area, "method 'onViewClicked'");
    safeAreaView = view;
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
    // Reading target into a local and clearing it first makes a second call throw instead of
    // touching already cleared fields.
    AgedStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the views are no longer reachable from the activity.
    target.tv_aged_name = null;
    target.tv_aged_state_time = null;
    target.tv_aged_step_num = null;
    target.tv_aged_heart_rate = null;
    target.tv_aged_dev_power = null;
    target.tv_aged_location_title = null;
    target.tv_aged_location = null;
    target.tv_aged_time = null;
    target.mMapView = null;

    // The listeners reach the activity through target, so each one is detached before the view
    // reference is dropped.
    closeView.setOnClickListener(null);
    closeView = null;
    lookHistoryView.setOnClickListener(null);
    lookHistoryView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    safeAreaView.setOnClickListener(null);
    safeAreaView = null;
  }
}
