/*
 * Connects BraceletSettingsActivity to its inflated layout: the constructor looks up four views by
 * ID, stores them in the activity's fields and wires the back and unbind buttons to onClickView.
 * The two button views are kept so unbind can detach their listeners. unbind clears the activity
 * fields and the listeners and may be called only once.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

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

public class BraceletSettingsActivity_ViewBinding implements Unbinder {
  public BraceletSettingsActivity target;

  public View backView;

  public View unbindView;

  @UiThread
  public BraceletSettingsActivity_ViewBinding(final BraceletSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the layout lacks the ID
    // or the view has another type, so a layout mismatch shows up as soon as the screen binds.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_bracelet_power = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_power, "field 'tv_bracelet_power'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.fiv_back, "method 'onClickView'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
    // onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unbind, "method 'onClickView'");
    unbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletSettingsActivity target = this.target;
    // Nulling target first makes a second unbind throw here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_bracelet_power = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;
  }
}
