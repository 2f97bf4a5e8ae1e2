/*
 * Looks up eight TextViews in the fragment's view and assigns them to the fragment's fields;
 * unbind nulls them once and throws on a repeat call. No click listeners are set, so no views are
 * kept in this object.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;

public class AgedDetailFragment_ViewBinding implements Unbinder {
  public AgedDetailFragment target;

  @UiThread
  public AgedDetailFragment_ViewBinding(AgedDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or is not a TextView, naming the field, so the
    // layout must contain all eight.
    target.tvAgedCategory = Utils.findRequiredViewAsType(source, R.id.tv_aged_category, "field 'tvAgedCategory'", TextView.class);
    target.tvAgedName = Utils.findRequiredViewAsType(source, R.id.tv_aged_name, "field 'tvAgedName'", TextView.class);
    target.tvAgedAge = Utils.findRequiredViewAsType(source, R.id.tv_aged_age, "field 'tvAgedAge'", TextView.class);
    target.tvAgedSex = Utils.findRequiredViewAsType(source, R.id.tv_aged_sex, "field 'tvAgedSex'", TextView.class);
    target.tvAgedNation = Utils.findRequiredViewAsType(source, R.id.tv_aged_nation, "field 'tvAgedNation'", TextView.class);
    target.tvAgedPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_aged_phone_num, "field 'tvAgedPhoneNum'", TextView.class);
    target.tvAgedIdAddr = Utils.findRequiredViewAsType(source, R.id.tv_aged_id_addr, "field 'tvAgedIdAddr'", TextView.class);
    target.tvAgedLiveAddr = Utils.findRequiredViewAsType(source, R.id.tv_aged_live_addr, "field 'tvAgedLiveAddr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgedDetailFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment drop its view references when its view is destroyed but the
    // fragment itself lives on.
    target.tvAgedCategory = null;
    target.tvAgedName = null;
    target.tvAgedAge = null;
    target.tvAgedSex = null;
    target.tvAgedNation = null;
    target.tvAgedPhoneNum = null;
    target.tvAgedIdAddr = null;
    target.tvAgedLiveAddr = null;
  }
}
