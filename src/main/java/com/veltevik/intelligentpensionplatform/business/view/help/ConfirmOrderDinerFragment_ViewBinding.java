/*
 * Wires ConfirmOrderDinerFragment to its layout. The constructor fills nine view fields and routes
 * clicks on tv_remarks, ll_time, ll_phone and tv_important to the fragment's onViewClicked. unbind
 * reverses this: it nulls the fields and removes the four listeners, and it can succeed only once.
 * The view* fields let unbind reach views that serve only as click sources.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;

public class ConfirmOrderDinerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on this to reject a second call.
   */
  public ConfirmOrderDinerFragment target;

  /**
   * Each view* field holds a clickable view so its listener can be removed during unbind.
   */
  public View viewTvImportant;

  public View viewLlPhone;

  public View viewLlTime;

  public View viewTvRemarks;

  @UiThread
  public ConfirmOrderDinerFragment_ViewBinding(final ConfirmOrderDinerFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes these lookups throw, with the quoted field named in
    // the message.
    target.tv_service_address = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'tv_service_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_eatery_name = Utils.findRequiredViewAsType(source, R.id.tv_eatery_name, "field 'tv_eatery_name'", TextView.class);
    target.iv_food_picture = Utils.findRequiredViewAsType(source, R.id.iv_food_picture, "field 'iv_food_picture'", ImageView.class);
    target.tv_food_name = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tv_food_name'", TextView.class);
    target.tv_food_price = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'tv_food_price'", TextView.class);
    // Looked up once, because tv_remarks is needed both as the fragment's field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_remarks, "field 'tv_remarks' and method 'onViewClicked'");
    target.tv_remarks = Utils.castView(view, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    viewTvRemarks = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_subsidy_price = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_price, "field 'tv_subsidy_price'", TextView.class);
    // ll_time and ll_phone are click targets only; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    viewLlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_important, "method 'onViewClicked'");
    viewTvImportant = view;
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
    ConfirmOrderDinerFragment target = this.target;
    // The first unbind clears target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_service_address = null;
    target.tv_time = null;
    target.tv_phone = null;
    target.tv_eatery_name = null;
    target.iv_food_picture = null;
    target.tv_food_name = null;
    target.tv_food_price = null;
    target.tv_remarks = null;
    target.tv_subsidy_price = null;

    // Listeners are removed so the views no longer reference the fragment after unbinding.
    viewTvRemarks.setOnClickListener(null);
    viewTvRemarks = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    viewLlPhone.setOnClickListener(null);
    viewLlPhone = null;
    viewTvImportant.setOnClickListener(null);
    viewTvImportant = null;
  }
}
