/*
 * Binds ConfirmBathOrderFragment to its inflated layout. Eight TextView fields are filled from
 * required views. Four views, the remarks text plus the time, phone-edit and remark-edit views,
 * forward debounced clicks to onViewClicked. Each clickable view is also kept in a field so unbind
 * can remove its listener. unbind nulls the fragment's fields and these references, and throws if
 * it is called a second time.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.bath;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;

public class ConfirmBathOrderFragment_ViewBinding implements Unbinder {
  public ConfirmBathOrderFragment target;

  public View timeView;

  public View editPhoneView;

  public View remarksView;

  public View editRemarkView;

  @UiThread
  public ConfirmBathOrderFragment_ViewBinding(final ConfirmBathOrderFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_service_address = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'tv_service_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_eatery_name = Utils.findRequiredViewAsType(source, R.id.tv_eatery_name, "field 'tv_eatery_name'", TextView.class);
    target.tv_food_price = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'tv_food_price'", TextView.class);
    // tv_remarks is both a bound field and a click target, so it is found once, cast for the field
    // and kept as remarksView for the listener. The description text names both uses in any lookup
    // error.
    view = Utils.findRequiredView(source, R.id.tv_remarks, "field 'tv_remarks' and method 'onViewClicked'");
    target.tv_remarks = Utils.castView(view, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    remarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_subsidy_price = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_price, "field 'tv_subsidy_price'", TextView.class);
    target.tv_meal_type = Utils.findRequiredViewAsType(source, R.id.tv_meal_type, "field 'tv_meal_type'", TextView.class);
    // The time, phone-edit and remark-edit views have no fields in the fragment; only their clicks
    // are bound.
    view = Utils.findRequiredView(source, R.id.time_view, "method 'onViewClicked'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_phone_view, "method 'onViewClicked'");
    editPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_remark_view, "method 'onViewClicked'");
    editRemarkView = view;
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
    ConfirmBathOrderFragment target = this.target;
    // target is nulled right after this check, so this is what rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_service_address = null;
    target.tv_time = null;
    target.tv_phone = null;
    target.tv_eatery_name = null;
    target.tv_food_price = null;
    target.tv_remarks = null;
    target.tv_subsidy_price = null;
    target.tv_meal_type = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into a fragment whose fields were just released.
    remarksView.setOnClickListener(null);
    remarksView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    editPhoneView.setOnClickListener(null);
    editPhoneView = null;
    editRemarkView.setOnClickListener(null);
    editRemarkView = null;
  }
}
