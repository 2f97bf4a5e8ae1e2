/*
 * Attaches the health screen's views to the fields of an AgedHealthFragment and wires its click
 * targets. The constructor looks up five groups of views in the inflated layout: weight,
 * temperature, blood pressure, heart rate and blood oxygen. Each group holds a value label, a
 * level label, a FontTextView, a LinearLayout container and a chart, which is a BarChart for
 * weight and a LineChart for the others. Five more views, click2 to click6, each get a listener
 * that forwards to the fragment's single onViewClicked handler. unbind reverses all of this and
 * may run only once per instance.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dave.view.FontTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.veltevik.intelligentpensionplatform.R;

public class AgedHealthFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields. The first unbind sets it to null, and that is
   * how a second call is detected.
   */
  public AgedHealthFragment target;

  /**
   * The viewClick fields hold the click views only so unbind can later detach their listeners,
   * because the fragment keeps no field for these views.
   */
  public View viewClick2;

  public View viewClick3;

  public View viewClick4;

  public View viewClick5;

  public View viewClick6;

  /**
   * Must run on the UI thread after source has been inflated. Each findRequiredViewAsType call
   * throws if the id is missing from source or the view is not of the given class, and the quoted
   * text names the field in that error. A layout change that drops or retypes one of these views
   * therefore fails here, at bind time, rather than later.
   */
  @UiThread
  public AgedHealthFragment_ViewBinding(final AgedHealthFragment target, View source) {
    this.target = target;

    View view;
    target.tv_health_weight_value = Utils.findRequiredViewAsType(source, R.id.tv_health_weight_value, "field 'tv_health_weight_value'", TextView.class);
    target.tv_health_weight_level = Utils.findRequiredViewAsType(source, R.id.tv_health_weight_level, "field 'tv_health_weight_level'", TextView.class);
    target.ftv_health_weight_more = Utils.findRequiredViewAsType(source, R.id.ftv_health_weight_more, "field 'ftv_health_weight_more'", FontTextView.class);
    target.ll_health_weight = Utils.findRequiredViewAsType(source, R.id.ll_health_weight, "field 'll_health_weight'", LinearLayout.class);
    target.bc_health_weight = Utils.findRequiredViewAsType(source, R.id.bc_health_weight, "field 'bc_health_weight'", BarChart.class);
    target.tv_health_temperature_value = Utils.findRequiredViewAsType(source, R.id.tv_health_temperature_value, "field 'tv_health_temperature_value'", TextView.class);
    target.tv_health_temperature_level = Utils.findRequiredViewAsType(source, R.id.tv_health_temperature_level, "field 'tv_health_temperature_level'", TextView.class);
    target.ftv_health_temperature_more = Utils.findRequiredViewAsType(source, R.id.ftv_health_temperature_more, "field 'ftv_health_temperature_more'", FontTextView.class);
    target.ll_health_temperature = Utils.findRequiredViewAsType(source, R.id.ll_health_temperature, "field 'll_health_temperature'", LinearLayout.class);
    target.lc_health_temperature = Utils.findRequiredViewAsType(source, R.id.lc_health_temperature, "field 'lc_health_temperature'", LineChart.class);
    target.tv_health_blood_pressure_value = Utils.findRequiredViewAsType(source, R.id.tv_health_blood_pressure_value, "field 'tv_health_blood_pressure_value'", TextView.class);
    target.tv_health_blood_pressure_level = Utils.findRequiredViewAsType(source, R.id.tv_health_blood_pressure_level, "field 'tv_health_blood_pressure_level'", TextView.class);
    target.ftv_health_blood_pressure_more = Utils.findRequiredViewAsType(source, R.id.ftv_health_blood_pressure_more, "field 'ftv_health_blood_pressure_more'", FontTextView.class);
    target.ll_health_blood_pressure = Utils.findRequiredViewAsType(source, R.id.ll_health_blood_pressure, "field 'll_health_blood_pressure'", LinearLayout.class);
    target.lc_health_blood_pressure = Utils.findRequiredViewAsType(source, R.id.lc_health_blood_pressure, "field 'lc_health_blood_pressure'", LineChart.class);
    target.tv_health_heart_rate_value = Utils.findRequiredViewAsType(source, R.id.tv_health_heart_rate_value, "field 'tv_health_heart_rate_value'", TextView.class);
    target.tv_health_heart_rate_level = Utils.findRequiredViewAsType(source, R.id.tv_health_heart_rate_level, "field 'tv_health_heart_rate_level'", TextView.class);
    target.ftv_health_heart_rate_more = Utils.findRequiredViewAsType(source, R.id.ftv_health_heart_rate_more, "field 'ftv_health_heart_rate_more'", FontTextView.class);
    target.ll_health_heart_rate = Utils.findRequiredViewAsType(source, R.id.ll_health_heart_rate, "field 'll_health_heart_rate'", LinearLayout.class);
    target.lc_health_heart_rate = Utils.findRequiredViewAsType(source, R.id.lc_health_heart_rate, "field 'lc_health_heart_rate'", LineChart.class);
    target.tv_health_blood_oxygen_value = Utils.findRequiredViewAsType(source, R.id.tv_health_blood_oxygen_value, "field 'tv_health_blood_oxygen_value'", TextView.class);
    target.tv_health_blood_oxygen_level = Utils.findRequiredViewAsType(source, R.id.tv_health_blood_oxygen_level, "field 'tv_health_blood_oxygen_level'", TextView.class);
    target.ftv_health_blood_oxygen_more = Utils.findRequiredViewAsType(source, R.id.ftv_health_blood_oxygen_more, "field 'ftv_health_blood_oxygen_more'", FontTextView.class);
    target.ll_health_blood_oxygen = Utils.findRequiredViewAsType(source, R.id.ll_health_blood_oxygen, "field 'll_health_blood_oxygen'", LinearLayout.class);
    target.lc_health_blood_oxygen = Utils.findRequiredViewAsType(source, R.id.lc_health_blood_oxygen, "field 'lc_health_blood_oxygen'", LineChart.class);
    // All five click views call the same target.onViewClicked, so the fragment has to tell them
    // apart by v.getId(). DebouncingOnClickListener drops a click that arrives just after another
    // debounced click was handled, so a quick double tap runs the handler once.
    view = Utils.findRequiredView(source, R.id.click6, "method 'onViewClicked'");
    viewClick6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The registration order (6, 5, 3, 4, 2) has no effect, since each view holds its own
    // listener.
    view = Utils.findRequiredView(source, R.id.click5, "method 'onViewClicked'");
    viewClick5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click3, "method 'onViewClicked'");
    viewClick3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click4, "method 'onViewClicked'");
    viewClick4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click2, "method 'onViewClicked'");
    viewClick2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls this.target before anything else, so a repeated call throws IllegalStateException
   * instead of clearing twice. The fragment fields are then cleared so it holds no views once its
   * view hierarchy is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgedHealthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_health_weight_value = null;
    target.tv_health_weight_level = null;
    target.ftv_health_weight_more = null;
    target.ll_health_weight = null;
    target.bc_health_weight = null;
    target.tv_health_temperature_value = null;
    target.tv_health_temperature_level = null;
    target.ftv_health_temperature_more = null;
    target.ll_health_temperature = null;
    target.lc_health_temperature = null;
    target.tv_health_blood_pressure_value = null;
    target.tv_health_blood_pressure_level = null;
    target.ftv_health_blood_pressure_more = null;
    target.ll_health_blood_pressure = null;
    target.lc_health_blood_pressure = null;
    target.tv_health_heart_rate_value = null;
    target.tv_health_heart_rate_level = null;
    target.ftv_health_heart_rate_more = null;
    target.ll_health_heart_rate = null;
    target.lc_health_heart_rate = null;
    target.tv_health_blood_oxygen_value = null;
    target.tv_health_blood_oxygen_level = null;
    target.ftv_health_blood_oxygen_more = null;
    target.ll_health_blood_oxygen = null;
    target.lc_health_blood_oxygen = null;

    // Each listener captures target, so it is removed from its view. Otherwise a view that stays
    // alive would keep the fragment reachable and could still call onViewClicked after unbinding.
    viewClick6.setOnClickListener(null);
    viewClick6 = null;
    viewClick5.setOnClickListener(null);
    viewClick5 = null;
    viewClick3.setOnClickListener(null);
    viewClick3 = null;
    viewClick4.setOnClickListener(null);
    viewClick4 = null;
    viewClick2.setOnClickListener(null);
    viewClick2 = null;
  }
}
