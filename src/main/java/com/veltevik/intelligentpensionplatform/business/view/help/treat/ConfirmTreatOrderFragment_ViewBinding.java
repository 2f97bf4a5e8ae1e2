/*
 * Connects ConfirmTreatOrderFragment to its inflated view. The constructor looks up each bound
 * TextView and the LabelsView by id and throws if any is missing or of the wrong type. It also
 * attaches debouncing click listeners that forward tv_remarks, click4, ll_select_time and ftv_sex
 * to onViewClicked. unbind may be called once: it clears the fragment's view fields and detaches
 * the four listeners, so the views no longer reach the fragment.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.treat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.veltevik.intelligentpensionplatform.R;

public class ConfirmTreatOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; while it is non-null the binding is live.
   */
  public ConfirmTreatOrderFragment target;

  public View remarksView;

  public View addressView;

  public View timeView;

  public View remarksButtonView;

  @UiThread
  public ConfirmTreatOrderFragment_ViewBinding(final ConfirmTreatOrderFragment target,
      View source) {
    this.target = target;

    target.tv_aged_address = Utils.findRequiredViewAsType(source, R.id.tv_aged_address, "field 'tv_aged_address'", TextView.class);
    target.tv_aged_name = Utils.findRequiredViewAsType(source, R.id.tv_aged_name, "field 'tv_aged_name'", TextView.class);
    target.tv_aged_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_aged_phoneNum, "field 'tv_aged_phoneNum'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.tv_eatery_name = Utils.findRequiredViewAsType(source, R.id.tv_eatery_name, "field 'tv_eatery_name'", TextView.class);
    target.tv_food_price = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'tv_food_price'", TextView.class);
    // tv_remarks is both a bound field and a click target, so it is looked up once and then cast
    // rather than found twice.
    remarksView = Utils.findRequiredView(source, R.id.tv_remarks, "field 'tv_remarks' and method 'onViewClicked'");
    target.tv_remarks = Utils.castView(remarksView, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    // Each listener forwards to onViewClicked, which branches on the view id. Debouncing ignores
    // further taps until the previous one has been processed.
    remarksView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_subsidy_price = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_price, "field 'tv_subsidy_price'", TextView.class);
    target.tv_meal_type = Utils.findRequiredViewAsType(source, R.id.tv_meal_type, "field 'tv_meal_type'", TextView.class);
    addressView = Utils.findRequiredView(source, R.id.click4, "method 'onViewClicked'");
    addressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    timeView = Utils.findRequiredView(source, R.id.ll_select_time, "method 'onViewClicked'");
    timeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ftv_sex is only a click target with no field; onViewClicked sends it to the same remark
    // dialog as tv_remarks.
    remarksButtonView = Utils.findRequiredView(source, R.id.ftv_sex, "method 'onViewClicked'");
    remarksButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmTreatOrderFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_aged_address = null;
    target.tv_aged_name = null;
    target.tv_aged_phoneNum = null;
    target.tv_time = null;
    target.labels = null;
    target.tv_eatery_name = null;
    target.tv_food_price = null;
    target.tv_remarks = null;
    target.tv_subsidy_price = null;
    target.tv_meal_type = null;

    // Listeners are detached before the view references are dropped, because those fields are the
    // only way to reach the views.
    remarksView.setOnClickListener(null);
    remarksView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    remarksButtonView.setOnClickListener(null);
    remarksButtonView = null;
  }
}
