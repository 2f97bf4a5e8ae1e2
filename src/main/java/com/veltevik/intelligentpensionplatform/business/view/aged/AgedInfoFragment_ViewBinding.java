/*
 * Attaches AgedInfoFragment's header views, health list and refresh layout to its fields, and
 * routes four click targets to its onViewClicked handler. The constructor must run on the UI
 * thread against the inflated layout, and unbind clears everything and can run only once.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltevik.intelligentpensionplatform.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AgedInfoFragment_ViewBinding implements Unbinder {
  public AgedInfoFragment target;

  /**
   * These view fields hold the click targets only so unbind can remove their listeners.
   */
  public View viewIvWatch;

  public View viewBtHealthDetail;

  public View viewBtInstruction;

  public View viewBtHealthSetting;

  @UiThread
  public AgedInfoFragment_ViewBinding(final AgedInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong class, and the quoted text
    // names the field in that error.
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    // iv_watch is both a field and a click target, so it is looked up once. castView checks its
    // class before it goes into ivWatch and gets a listener.
    view = Utils.findRequiredView(source, R.id.iv_watch, "field 'ivWatch' and method 'onViewClicked'");
    target.ivWatch = Utils.castView(view, R.id.iv_watch, "field 'ivWatch'", ImageView.class);
    viewIvWatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameAge = Utils.findRequiredViewAsType(source, R.id.tv_name_age, "field 'tvNameAge'", TextView.class);
    target.tvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'tvRelationship'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAgedCategory = Utils.findRequiredViewAsType(source, R.id.tv_aged_category, "field 'tvAgedCategory'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The detail, instruction and setting buttons have no fragment fields and are kept here only
    // for unbind. Each listener ignores a click that arrives right after another debounced one.
    view = Utils.findRequiredView(source, R.id.bt_health_detail, "method 'onViewClicked'");
    viewBtHealthDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_instruction, "method 'onViewClicked'");
    viewBtInstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_health_setting, "method 'onViewClicked'");
    viewBtHealthSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing this.target first makes a second call throw. The fragment fields are nulled, and the
   * listeners, which capture target, are removed so the views no longer reach the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgedInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeader = null;
    target.ivWatch = null;
    target.tvNameAge = null;
    target.tvRelationship = null;
    target.tvSex = null;
    target.tvAgedCategory = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    viewIvWatch.setOnClickListener(null);
    viewIvWatch = null;
    viewBtHealthDetail.setOnClickListener(null);
    viewBtHealthDetail = null;
    viewBtInstruction.setOnClickListener(null);
    viewBtInstruction = null;
    viewBtHealthSetting.setOnClickListener(null);
    viewBtHealthSetting = null;
  }
}
