/*
 * Wires ConfirmOrderDeliverFragment to its layout. The constructor looks up thirteen views by id
 * and stores them in the fragment's fields. It routes clicks on tv_remarks, click1 and
 * rl_arrive_time to the fragment's onViewClicked. unbind undoes both steps: it nulls those fields
 * and removes the three listeners, and it may run only once per binding. The view* fields exist so
 * unbind can still reach the click-only views that the fragment has no field for.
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

public class ConfirmOrderDeliverFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a repeated unbind is
   * detected.
   */
  public ConfirmOrderDeliverFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view later.
   */
  public View viewTvRemarks;

  public View viewClick1;

  public View viewRlArriveTime;

  @UiThread
  public ConfirmOrderDeliverFragment_ViewBinding(final ConfirmOrderDeliverFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type, naming
    // the quoted field. A broken layout therefore fails at bind time instead of leaving a null
    // field behind.
    target.tv_aged_address = Utils.findRequiredViewAsType(source, R.id.tv_aged_address, "field 'tv_aged_address'", TextView.class);
    target.tv_aged_name = Utils.findRequiredViewAsType(source, R.id.tv_aged_name, "field 'tv_aged_name'", TextView.class);
    target.tv_aged_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_aged_phoneNum, "field 'tv_aged_phoneNum'", TextView.class);
    target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
    target.tv_delay_time = Utils.findRequiredViewAsType(source, R.id.tv_delay_time, "field 'tv_delay_time'", TextView.class);
    target.tv_eatery_name = Utils.findRequiredViewAsType(source, R.id.tv_eatery_name, "field 'tv_eatery_name'", TextView.class);
    target.iv_food_picture = Utils.findRequiredViewAsType(source, R.id.iv_food_picture, "field 'iv_food_picture'", ImageView.class);
    target.tv_food_name = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tv_food_name'", TextView.class);
    target.tv_food_price = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'tv_food_price'", TextView.class);
    // tv_remarks is both a field and a click source. It is looked up once as a plain View, cast
    // for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_remarks, "field 'tv_remarks' and method 'onViewClicked'");
    target.tv_remarks = Utils.castView(view, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    viewTvRemarks = view;
    // The debouncing listener ignores clicks that follow one another too quickly, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_subsidy_price = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_price, "field 'tv_subsidy_price'", TextView.class);
    target.tv_fee_price = Utils.findRequiredViewAsType(source, R.id.tv_fee_price, "field 'tv_fee_price'", TextView.class);
    target.tv_meal_type = Utils.findRequiredViewAsType(source, R.id.tv_meal_type, "field 'tv_meal_type'", TextView.class);
    // click1 (the address) and rl_arrive_time are bound only for clicks. No fragment field holds them.
    view = Utils.findRequiredView(source, R.id.click1, "method 'onViewClicked'");
    viewClick1 = view;
    // The same onViewClicked receives every bound click; the fragment tells them apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_arrive_time, "method 'onViewClicked'");
    viewRlArriveTime = view;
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
    ConfirmOrderDeliverFragment target = this.target;
    // The first unbind nulls target below, so a second call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to a view tree that is being torn down.
    target.tv_aged_address = null;
    target.tv_aged_name = null;
    target.tv_aged_phoneNum = null;
    target.tv_arrive_time = null;
    target.tv_delay_time = null;
    target.tv_eatery_name = null;
    target.iv_food_picture = null;
    target.tv_food_name = null;
    target.tv_food_price = null;
    target.tv_remarks = null;
    target.tv_subsidy_price = null;
    target.tv_fee_price = null;
    target.tv_meal_type = null;

    // Removing each listener stops views that may outlive the binding from calling back into the
    // fragment.
    viewTvRemarks.setOnClickListener(null);
    viewTvRemarks = null;
    viewClick1.setOnClickListener(null);
    viewClick1 = null;
    viewRlArriveTime.setOnClickListener(null);
    viewRlArriveTime = null;
  }
}
