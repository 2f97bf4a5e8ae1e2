/*
 * Looks up AgedFragment's pager, its two arrow images and its empty-state panel by id, and sends
 * clicks on both arrows to the fragment's onClickView, which tells them apart by view id. unbind
 * reverses this once: it clears the fragment's fields and detaches both listeners, and a second
 * call throws.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;

public class AgedFragment_ViewBinding implements Unbinder {
  public AgedFragment target;

  /**
   * Arrow views are kept only so unbind can detach their listeners.
   */
  public View viewLeft;

  public View viewRight;

  @UiThread
  public AgedFragment_ViewBinding(final AgedFragment target, View source) {
    this.target = target;

    View view;
    target.vpAgedInfo = Utils.findRequiredViewAsType(source, R.id.vp_aged_info, "field 'vpAgedInfo'", ViewPager.class);
    // Each arrow is both a field and a click source, so one lookup is cast to ImageView and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClickView'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClickView'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.ll_no_aged = Utils.findRequiredViewAsType(source, R.id.ll_no_aged, "field 'll_no_aged'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgedFragment target = this.target;
    // Clearing target before the rest marks the binding as released, so a repeated call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpAgedInfo = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.ll_no_aged = null;

    // Detaching listeners ends the anonymous listeners' references back to the fragment.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
