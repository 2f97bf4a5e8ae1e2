/*
 * Binds MineClearActivity's chart and size label, and routes debounced taps on clear_cache and
 * btn_confirm_clear to onViewClicked. Both click views are kept in fields so that unbind can
 * remove their listeners before the parent binding clears its views. A second unbind throws
 * IllegalStateException.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class MineClearActivity_ViewBinding extends TitleActivity_ViewBinding {
  public MineClearActivity target;

  public View clearCacheView;

  public View confirmClearView;

  @UiThread
  public MineClearActivity_ViewBinding(MineClearActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    View view;
    // clear_cache has only a method binding, so it is stored here and not in a field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onViewClicked'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_clear, "method 'onViewClicked'");
    confirmClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineClearActivity target = this.target;
    // A null target means unbind already ran, so the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChart = null;
    // The views are nulled on the activity so that it no longer reaches them after unbind.
    target.tv_size = null;

    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    confirmClearView.setOnClickListener(null);
    confirmClearView = null;

    super.unbind();
  }
}
