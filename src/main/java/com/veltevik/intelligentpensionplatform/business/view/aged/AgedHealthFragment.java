/*
 * Shows a health page for one person, identified by tag, with five collapsible sections: weight,
 * temperature, blood pressure, heart rate and blood oxygen. Each section has a chart and text
 * views for readings. The two-argument constructor stores tag and section in the fragment
 * arguments. initView reads them back, sets up all five charts with empty data sets, expands the
 * chosen section and asks the presenter to load data for the tag. showHealthData turns heart-rate,
 * blood-pressure and oxygen arrays into ChartBean lists, and the update methods swap those values
 * into the data sets built during setup, so setup must run first.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.intelligentpensionplatform.R;
import com.dave.view.FontTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.veltevik.intelligentpensionplatform.base.BaseFragment;
import com.veltevik.intelligentpensionplatform.bean.ChartBean;
import com.veltevik.intelligentpensionplatform.network.entity.BraceletHealthListEntity;

import app.aged.presenter.AgedHealthPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Sections are addressed by index: 0 weight, 1 temperature, 2 blood pressure, 3 heart rate and 4
 * blood oxygen. setSectionVisible and onViewClicked use the same numbering.
 */
public class AgedHealthFragment extends BaseFragment<AgedHealthPresenter> {

    /**
     * Each "more" label reads health_collapse while its section is expanded and health_expand
     * while it is collapsed. setSectionVisible updates the label and the matching ll_ container
     * together.
     */
    @BindView(R.id.ftv_health_weight_more)
    public FontTextView ftv_health_weight_more;
    @BindView(R.id.ftv_health_temperature_more)
    public FontTextView ftv_health_temperature_more;
    @BindView(R.id.ftv_health_blood_pressure_more)
    public FontTextView ftv_health_blood_pressure_more;
    @BindView(R.id.ftv_health_heart_rate_more)
    public FontTextView ftv_health_heart_rate_more;
    @BindView(R.id.ftv_health_blood_oxygen_more)
    public FontTextView ftv_health_blood_oxygen_more;

    /**
     * setSectionVisible shows or removes these containers with VISIBLE or GONE. onViewClicked
     * reads their current visibility to decide which way to toggle.
     */
    @BindView(R.id.ll_health_weight)
    public LinearLayout ll_health_weight;
    @BindView(R.id.ll_health_temperature)
    public LinearLayout ll_health_temperature;
    @BindView(R.id.ll_health_blood_pressure)
    public LinearLayout ll_health_blood_pressure;
    @BindView(R.id.ll_health_heart_rate)
    public LinearLayout ll_health_heart_rate;
    @BindView(R.id.ll_health_blood_oxygen)
    public LinearLayout ll_health_blood_oxygen;

    /**
     * These chart views are configured once in initView. Weight uses a bar chart and the other
     * four use line charts.
     */
    @BindView(R.id.bc_health_weight)
    public BarChart bc_health_weight;
    @BindView(R.id.lc_health_temperature)
    public LineChart lc_health_temperature;
    @BindView(R.id.lc_health_blood_pressure)
    public LineChart lc_health_blood_pressure;
    @BindView(R.id.lc_health_heart_rate)
    public LineChart lc_health_heart_rate;
    @BindView(R.id.lc_health_blood_oxygen)
    public LineChart lc_health_blood_oxygen;

    /**
     * showHealthData writes the latest reading, with its unit appended, into the value views for
     * heart rate, blood pressure and blood oxygen. For example, a last heart rate of 72 becomes
     * "72bpm".
     */
    @BindView(R.id.tv_health_weight_value)
    public TextView tv_health_weight_value;
    @BindView(R.id.tv_health_weight_level)
    public TextView tv_health_weight_level;
    @BindView(R.id.tv_health_temperature_value)
    public TextView tv_health_temperature_value;
    @BindView(R.id.tv_health_temperature_level)
    public TextView tv_health_temperature_level;
    @BindView(R.id.tv_health_blood_pressure_value)
    public TextView tv_health_blood_pressure_value;
    @BindView(R.id.tv_health_blood_pressure_level)
    public TextView tv_health_blood_pressure_level;
    @BindView(R.id.tv_health_heart_rate_value)
    public TextView tv_health_heart_rate_value;
    @BindView(R.id.tv_health_heart_rate_level)
    public TextView tv_health_heart_rate_level;
    @BindView(R.id.tv_health_blood_oxygen_value)
    public TextView tv_health_blood_oxygen_value;
    @BindView(R.id.tv_health_blood_oxygen_level)
    public TextView tv_health_blood_oxygen_level;

    /**
     * Holds the key that initView passes to presenter.loadHealth. initView reloads it from the
     * arguments, so the value the constructor assigned is replaced by the stored copy.
     */
    public String tag;
    /**
     * Both are kept in the arguments, so they survive when the system recreates the fragment.
     */
    public int section = 2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_aged_health;
    }

    /**
     * The system uses this no-argument constructor when it recreates the fragment. tag and section
     * then come only from the arguments saved earlier.
     */
    public AgedHealthFragment() {
    }

    /**
     * Stores section as an index in the 0 to 4 numbering that setSectionVisible uses. A value
     * outside that range matches no case there, so no section is expanded.
     */
    public AgedHealthFragment(String tag, int section) {
        this.tag = tag;
        this.section = section;
        // The arguments Bundle is the copy that initView reads, which lets both values outlive a
        // recreated fragment instance.
        Bundle arguments = new Bundle();
        arguments.putString("tag", tag);
        arguments.putInt("section", section);
        setArguments(arguments);
    }

    /**
     * Creates the presenter that initView calls through presenter.loadHealth.
     */
    @Override
    public AgedHealthPresenter createPresenter() {
        return new AgedHealthPresenter();
    }

    /**
     * Runs the view setup in a fixed order: read the arguments, build every chart's data, expand
     * one section, then request data. The load comes last so that the update methods find each
     * chart's data sets already in place.
     */
    @Override
    public void initView(View v) {
        // Bundle.getInt returns 0 when the key is absent. In that case section becomes 0 (weight)
        // rather than keeping the field's initial 2.
        tag = getArguments().getString("tag");
        section = getArguments().getInt("section");
        setupWeightChart();
        setupTemperatureChart();
        setupBloodPressureChart();
        setupHeartRateChart();
        setupBloodOxygenChart();
        // Only the section stored in the arguments is forced open here. The other sections keep
        // whatever visibility the layout gives them.
        setSectionVisible(section, true);
        // Concatenating with an empty string always yields a String. If tag is null, the text
        // passed is "null".
        presenter.loadHealth(tag + "");
    }

    /**
     * Builds the weight bar chart with an empty "Kg" bar set. Nothing in this class later replaces
     * that set's values.
     */
    public final void setupWeightChart() {
        bc_health_weight.getDescription().setEnabled(false);
        // Touch stays enabled while drag and scale are off, so the chart can react to taps but
        // cannot be panned or zoomed.
        bc_health_weight.setTouchEnabled(true);
        bc_health_weight.setDragEnabled(false);
        bc_health_weight.setScaleEnabled(false);
        // This text is drawn in place of the chart while it has no data.
        bc_health_weight.setNoDataText("暂无数据");

        // The legend shows each data set's label, here the unit, with a circle marker in a
        // horizontal row at the top. The same legend setup is repeated for every chart.
        Legend legend = bc_health_weight.getLegend();
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(12);

        // Only the left axis is drawn. It has a fixed range of 0 to 120, so it does not rescale to
        // the data.
        YAxis axisLeft = bc_health_weight.getAxisLeft();
        YAxis axisRight = bc_health_weight.getAxisRight();
        axisRight.setEnabled(false);
        axisLeft.setAxisMinimum(0);
        axisLeft.setAxisMaximum(120);
        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(false);

        List<BarEntry> entries=new ArrayList<>();

        BaseDataSet<BarEntry> dataSet = new BarDataSet(entries, "Kg");
        dataSet.setDrawIcons(false);
        dataSet.setColor(getResources().getColor(R.color.colorPrimary));
        // barData.setValueTextSize below applies to every set in the BarData, so the bars end up
        // with size-10 value text, not 12.
        dataSet.setValueTextSize(12);

        List dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10);
        // Bar width is a fraction of the x spacing, and entries sit one unit apart, so each bar
        // fills 0.3 of its slot.
        barData.setBarWidth(0.3f);
        // Value labels above the bars show one decimal place, for example 65.0 for 65.
        // String.format uses the default locale, so the decimal separator can differ between
        // devices.
        barData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler handler) {
                return String.format("%.1f", value);
            }
        });

        bc_health_weight.setData(barData);
    }

    /**
     * Builds the temperature line chart with one empty set and a fixed axis from 0 to 50.
     */
    public final void setupTemperatureChart() {
        lc_health_temperature.getDescription().setEnabled(false);
        lc_health_temperature.setTouchEnabled(true);
        lc_health_temperature.setDragEnabled(false);
        lc_health_temperature.setScaleEnabled(false);
        lc_health_temperature.setNoDataText("暂无数据");

        Legend legend = lc_health_temperature.getLegend();
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(12);

        YAxis axisLeft = lc_health_temperature.getAxisLeft();
        YAxis axisRight = lc_health_temperature.getAxisRight();
        axisRight.setEnabled(false);
        axisLeft.setAxisMinimum(0);
        axisLeft.setAxisMaximum(50);
        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(false);

        List<Entry> entries = new ArrayList<>();
        LineDataSet dataSet = new LineDataSet(entries, "摄氏度℃");
        dataSet.setDrawIcons(false);
        int color = getResources().getColor(R.color.chart_temperature);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(2);
        dataSet.setCircleRadius(5);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(12);
        // LINEAR mode joins points with straight segments. The other line charts use the same
        // style.
        dataSet.setMode(LineDataSet.Mode.LINEAR);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        LineData lineData = new LineData(dataSets);
        // Point labels show one decimal place, for example 36.5.
        lineData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler handler) {
                return String.format("%.1f", value);
            }
        });
        lc_health_temperature.setData(lineData);
    }

    /**
     * Builds a two-set line chart for blood pressure. Index 0 is systolic and index 1 is
     * diastolic, and updateBloodPressureChart relies on that order when it casts by index.
     */
    public final void setupBloodPressureChart() {
        lc_health_blood_pressure.getDescription().setEnabled(false);
        lc_health_blood_pressure.setTouchEnabled(true);
        lc_health_blood_pressure.setDragEnabled(false);
        lc_health_blood_pressure.setScaleEnabled(false);
        lc_health_blood_pressure.setNoDataText("暂无数据");

        Legend legend = lc_health_blood_pressure.getLegend();
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(12);

        YAxis axisLeft = lc_health_blood_pressure.getAxisLeft();
        YAxis axisRight = lc_health_blood_pressure.getAxisRight();
        axisRight.setEnabled(false);
        axisLeft.setAxisMinimum(0);
        // The fixed range of 0 to 250 lets both series share one left axis.
        axisLeft.setAxisMaximum(250);
        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(false);

        List<Entry> entries = new ArrayList<>();

        // Both blood pressure sets are created from the same entries list. The update replaces
        // each set's entries separately.
        LineDataSet systolicSet = new LineDataSet(entries, "收缩压mmHg");
        systolicSet.setDrawIcons(false);
        int systolicColor = getResources().getColor(R.color.chart_temperature);
        systolicSet.setColor(systolicColor);
        systolicSet.setCircleColor(systolicColor);
        systolicSet.setLineWidth(2);
        systolicSet.setCircleRadius(5);
        systolicSet.setDrawCircleHole(false);
        systolicSet.setValueTextSize(12);
        systolicSet.setMode(LineDataSet.Mode.LINEAR);

        // Styled like systolicSet except for the colour, so the two series can be told apart.
        LineDataSet diastolicSet = new LineDataSet(entries, "舒张压mmHg");
        diastolicSet.setDrawIcons(false);
        int diastolicColor = getResources().getColor(R.color.colorPrimary);
        diastolicSet.setColor(diastolicColor);
        diastolicSet.setCircleColor(diastolicColor);
        diastolicSet.setLineWidth(2);
        diastolicSet.setCircleRadius(5);
        diastolicSet.setDrawCircleHole(false);
        diastolicSet.setValueTextSize(12);
        diastolicSet.setMode(LineDataSet.Mode.LINEAR);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(systolicSet);
        dataSets.add(diastolicSet);

        // No value formatter is set here, so point labels use the chart library's default
        // formatting.
        LineData lineData = new LineData(dataSets);
        lc_health_blood_pressure.setData(lineData);
    }

    /**
     * Builds the heart-rate line chart with one empty "bpm" set at index 0 and a fixed axis from 0
     * to 200.
     */
    public final void setupHeartRateChart() {
        lc_health_heart_rate.getDescription().setEnabled(false);
        lc_health_heart_rate.setTouchEnabled(true);
        lc_health_heart_rate.setDragEnabled(false);
        lc_health_heart_rate.setScaleEnabled(false);
        lc_health_heart_rate.setNoDataText("暂无数据");

        Legend legend = lc_health_heart_rate.getLegend();
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(12);

        YAxis axisLeft = lc_health_heart_rate.getAxisLeft();
        YAxis axisRight = lc_health_heart_rate.getAxisRight();
        axisRight.setEnabled(false);
        axisLeft.setAxisMinimum(0);
        axisLeft.setAxisMaximum(200);
        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(false);

        List<Entry> entries = new ArrayList<>();
        LineDataSet dataSet = new LineDataSet(entries, "bpm");
        dataSet.setDrawIcons(false);
        int color = getResources().getColor(R.color.chart_temperature);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(2);
        dataSet.setCircleRadius(5);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(12);
        dataSet.setMode(LineDataSet.Mode.LINEAR);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        LineData lineData = new LineData(dataSets);
        lc_health_heart_rate.setData(lineData);
    }

    /**
     * Builds the blood-oxygen line chart with one empty "%" set at index 0.
     */
    public final void setupBloodOxygenChart() {
        lc_health_blood_oxygen.getDescription().setEnabled(false);
        lc_health_blood_oxygen.setTouchEnabled(true);
        lc_health_blood_oxygen.setDragEnabled(false);
        lc_health_blood_oxygen.setScaleEnabled(false);
        lc_health_blood_oxygen.setNoDataText("暂无数据");

        Legend legend = lc_health_blood_oxygen.getLegend();
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(12);

        YAxis axisLeft = lc_health_blood_oxygen.getAxisLeft();
        YAxis axisRight = lc_health_blood_oxygen.getAxisRight();
        axisRight.setEnabled(false);
        // The axis starts at 60 instead of 0, which spreads readings between 60 and 100 over the
        // full height. Values below 60 fall outside the fixed range.
        axisLeft.setAxisMinimum(60);
        axisLeft.setAxisMaximum(100);
        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(false);

        List<Entry> entries = new ArrayList<>();
        LineDataSet dataSet = new LineDataSet(entries, "%");
        dataSet.setDrawIcons(false);
        int color = getResources().getColor(R.color.chart_temperature);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(2);
        dataSet.setCircleRadius(5);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(12);
        dataSet.setMode(LineDataSet.Mode.LINEAR);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        LineData lineData = new LineData(dataSets);
        lc_health_blood_oxygen.setData(lineData);
    }

    // 更新血氧图表
    public final void updateBloodOxygenChart(List<ChartBean> chartBeans) {
        // The chart is only redrawn, with no values replaced, when it has no data or no data sets.
        // After setupBloodOxygenChart it holds one set, so the update continues.
        if (lc_health_blood_oxygen.getData() == null || lc_health_blood_oxygen.getData().getDataSetCount() <= 0) {
            lc_health_blood_oxygen.invalidate();
            return;
        }
        // Each reading's x is its list position, so points sit at 0, 1, 2 and so on, one unit
        // apart.
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < chartBeans.size(); i++) {
            ChartBean chartBean = chartBeans.get(i);
            entries.add(new Entry(i, chartBean.yValue));
        }
        XAxis xAxis = lc_health_blood_oxygen.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // With n readings the axis runs from -0.2 to n-1+0.2, which keeps the first and last
        // points off the chart edge. For example, 5 readings give -0.2 to 4.2.
        xAxis.setAxisMinimum(-0.2f);
        xAxis.setAxisMaximum(chartBeans.size() - 1 + 0.2f);
        xAxis.setGranularity(1f);
        // The formatter keeps a reference to chartBeans, so labels are read from this list
        // whenever the axis is drawn.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                // A label appears only for an in-range whole index. At 2.0, index 2 returns that
                // bean's xName. At 4.2 the cast gives 4 but the fraction is not zero, so the label
                // is empty. Granularity 1 keeps the requested positions on whole steps.
                if (index >= 0 && index < chartBeans.size() && value - index == 0) {
                    return chartBeans.get(index).xName;
                } else {
                    return "";
                }
            }
        });
        // The cast relies on setupBloodOxygenChart having placed a LineDataSet at index 0.
        LineDataSet dataSet = (LineDataSet) ((LineData) lc_health_blood_oxygen.getData()).getDataSetByIndex(0);
        // Replacing the values of the existing set keeps the styling from setup. The data, then
        // the chart, are notified so that bounds and axes are recomputed before invalidate
        // redraws.
        dataSet.setValues(entries);
        dataSet.notifyDataSetChanged();
        ((LineData) lc_health_blood_oxygen.getData()).notifyDataChanged();
        lc_health_blood_oxygen.notifyDataSetChanged();
        lc_health_blood_oxygen.invalidate();
    }

    // 更新血压图表
    public final void updateBloodPressureChart(List<ChartBean> s, List<ChartBean> f) {
        // Skips the update and only redraws when the chart holds no data sets. After
        // setupBloodPressureChart it holds two.
        if (lc_health_blood_pressure.getData() == null || lc_health_blood_pressure.getData().getDataSetCount() <= 0) {
            lc_health_blood_pressure.invalidate();
            return;
        }
        XAxis xAxis = lc_health_blood_pressure.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-0.2f);
        // The x range and labels follow s only. Diastolic points use their own list indices, so
        // they line up with s labels only when both lists describe the same times.
        xAxis.setAxisMaximum(s.size() - 1 + 0.2f);
        xAxis.setGranularity(1f);
        // This uses the same label rule as the oxygen chart: a label appears only at whole
        // in-range indices, taken from s.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 0 && index < s.size() && value - index == 0) {
                    return s.get(index).xName;
                } else {
                    return "";
                }
            }
        });

        {
            // This block turns the systolic readings into entries for the set at index 0.
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < s.size(); i++) {
                ChartBean chartBean = s.get(i);
                entries.add(new Entry(i, chartBean.yValue));
            }

            LineDataSet dataSet = (LineDataSet) ((LineData) lc_health_blood_pressure.getData()).getDataSetByIndex(0);
            dataSet.setValues(entries);
            dataSet.notifyDataSetChanged();
        }

        {
            // This block turns the diastolic readings from f into entries for the set at index 1.
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < f.size(); i++) {
                ChartBean chartBean = f.get(i);
                entries.add(new Entry(i, chartBean.yValue));
            }

            LineDataSet dataSet = (LineDataSet) ((LineData) lc_health_blood_pressure.getData()).getDataSetByIndex(1);
            dataSet.setValues(entries);
            dataSet.notifyDataSetChanged();
        }

        ((LineData) lc_health_blood_pressure.getData()).notifyDataChanged();
        // The chart is notified once, after both sets have changed, so both series are laid out
        // together before the redraw.
        lc_health_blood_pressure.notifyDataSetChanged();
        lc_health_blood_pressure.invalidate();
    }

    // 更新心率图表
    public final void updateHeartRateChart(List<ChartBean> chartBeans) {
        // Skips the update and only redraws when the heart-rate chart has no data sets.
        if (lc_health_heart_rate.getData() == null || lc_health_heart_rate.getData().getDataSetCount() <= 0) {
            lc_health_heart_rate.invalidate();
            return;
        }
        // Readings are placed at x = 0, 1, 2 and so on, matching the axis labels set below.
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < chartBeans.size(); i++) {
            ChartBean chartBean = chartBeans.get(i);
            entries.add(new Entry(i, chartBean.yValue));
        }
        XAxis xAxis = lc_health_heart_rate.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-0.2f);
        // As in the oxygen chart, the axis is padded by 0.2 on each side of the n-1 range.
        xAxis.setAxisMaximum(chartBeans.size() - 1 + 0.2f);
        xAxis.setGranularity(1f);
        // Returns the xName of the bean at a whole in-range position, and an empty string anywhere
        // else.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 0 && index < chartBeans.size() && value - index == 0) {
                    return chartBeans.get(index).xName;
                } else {
                    return "";
                }
            }
        });
        // The cast relies on setupHeartRateChart having placed a LineDataSet at index 0.
        LineDataSet dataSet = (LineDataSet) ((LineData) lc_health_heart_rate.getData()).getDataSetByIndex(0);
        // New values replace those of the styled set from setupHeartRateChart. Notifying the set,
        // the data and then the chart makes the y bounds and axes match before invalidate.
        dataSet.setValues(entries);
        dataSet.notifyDataSetChanged();
        ((LineData) lc_health_heart_rate.getData()).notifyDataChanged();
        lc_health_heart_rate.notifyDataSetChanged();
        lc_health_heart_rate.invalidate();
    }

    /**
     * Fills only the heart-rate, blood-pressure and blood-oxygen sections. Each block runs only
     * when every array it reads is non-null, and a skipped block leaves that section's text and
     * chart as they were.
     */
    public void showHealthData(BraceletHealthListEntity.BraceletHealthListBean bean) {
        if (bean.heartRate != null && bean.heartRate.heartRate != null && bean.heartRate.time != null) {
            int[] heartRates = bean.heartRate.getHeartRateArray();
            String[] times = bean.heartRate.getTimeArray();

            // The last array element counts as the current reading, so the array must be
            // non-empty. For example, {70, 72} shows "72bpm".
            tv_health_heart_rate_value.setText(heartRates[heartRates.length - 1] + "bpm");

            // The times array must have at least as many elements as heartRates, because times[i]
            // labels each point.
            List<ChartBean> chartBeans = new ArrayList<>();
            for (int i = 0; i < heartRates.length; i++) {
                ChartBean chartBean = new ChartBean();
                chartBean.xName = times[i];
                chartBean.yValue = heartRates[i];
                chartBeans.add(chartBean);
            }
            updateHeartRateChart(chartBeans);
        }
        // Blood pressure requires the systolic, diastolic and time arrays to all be present before
        // anything is shown.
        if (bean.dpMap != null && bean.dpMap.sdp != null && bean.dpMap.dbp != null && bean.dpMap.time != null) {
            int[] systolics = bean.dpMap.getSdpArray();
            int[] diastolics = bean.dpMap.getDbpArray();
            String[] times = bean.dpMap.getTimeArray();

            // Needs at least one systolic and one diastolic reading. Both are labelled from the same
            // times array.
            int systolicLast = systolics[systolics.length - 1];
            int diastolicLast = diastolics[diastolics.length - 1];
            // The text shows the latest pair of readings, for example 120 and 80 become
            // "120/80mmHg".
            tv_health_blood_pressure_value.setText(systolicLast + "/" + diastolicLast + "mmHg");

            // Systolic beans go to the set at index 0 of the blood-pressure chart.
            List<ChartBean> systolicBeans = new ArrayList<>();
            for (int i = 0; i < systolics.length; i++) {
                ChartBean chartBean = new ChartBean();
                chartBean.xName = times[i];
                chartBean.yValue = systolics[i];
                systolicBeans.add(chartBean);
            }

            // Diastolic beans reuse the same times array, so each diastolic i is labelled with
            // times[i].
            List<ChartBean> diastolicBeans = new ArrayList<>();
            for (int i = 0; i < diastolics.length; i++) {
                ChartBean chartBean = new ChartBean();
                chartBean.xName = times[i];
                chartBean.yValue = diastolics[i];
                diastolicBeans.add(chartBean);
            }

            updateBloodPressureChart(systolicBeans, diastolicBeans);
        }
        // Blood oxygen is shown only when both its readings and their times are present.
        if (bean.oxygen != null && bean.oxygen.oxygen != null && bean.oxygen.time != null) {
            int[] oxygens = bean.oxygen.getOxygenArray();
            String[] times = bean.oxygen.getTimeArray();

            // The last oxygen value becomes the displayed reading with "%" appended, for example
            // 98 gives "98%".
            tv_health_blood_oxygen_value.setText(oxygens[oxygens.length - 1] + "%");

            List<ChartBean> chartBeans = new ArrayList<>();
            for (int i = 0; i < oxygens.length; i++) {
                ChartBean chartBean = new ChartBean();
                chartBean.xName = times[i];
                chartBean.yValue = oxygens[i];
                chartBeans.add(chartBean);
            }
            // Passes the list to updateBloodOxygenChart, whose axis labels are read back from the
            // xName of each bean.
            updateBloodOxygenChart(chartBeans);
        }
    }

    /**
     * Each clickable view maps to one section index: click6 to weight (0), click5 to temperature
     * (1), click3 to blood pressure (2), click4 to heart rate (3) and click2 to blood oxygen (4).
     */
    @OnClick({R.id.click6,
            R.id.click5,
            R.id.click3,
            R.id.click4,
            R.id.click2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click6:
                // The argument is true when the container is not currently VISIBLE, so a click
                // expands a GONE or INVISIBLE section and collapses a visible one.
                setSectionVisible(0, ll_health_weight.getVisibility() != View.VISIBLE);
                break;
            case R.id.click5:
                setSectionVisible(1, ll_health_temperature.getVisibility() != View.VISIBLE);
                break;
            case R.id.click3:
                setSectionVisible(2, ll_health_blood_pressure.getVisibility() != View.VISIBLE);
                break;
            case R.id.click4:
                setSectionVisible(3, ll_health_heart_rate.getVisibility() != View.VISIBLE);
                break;
            case R.id.click2:
                setSectionVisible(4, ll_health_blood_oxygen.getVisibility() != View.VISIBLE);
                break;
        }
    }

    /**
     * Sets the container's visibility and its label text together, so the label always names the
     * action a click will take next. Index values outside 0 to 4 match no case and change nothing.
     */
    public final void setSectionVisible(int type, boolean visible) {
        switch (type) {
            case 0: {
                if (visible) {
                    // An expanded section shows the collapse text. getContext() is only non-null
                    // while the fragment is attached.
                    ftv_health_weight_more.setText(getContext().getString(R.string.health_collapse));
                    ll_health_weight.setVisibility(View.VISIBLE);
                } else {
                    ftv_health_weight_more.setText(getContext().getString(R.string.health_expand));
                    ll_health_weight.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                if (visible) {
                    ftv_health_temperature_more.setText(getContext().getString(R.string.health_collapse));
                    ll_health_temperature.setVisibility(View.VISIBLE);
                } else {
                    ftv_health_temperature_more.setText(getContext().getString(R.string.health_expand));
                    ll_health_temperature.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                if (visible) {
                    ftv_health_blood_pressure_more.setText(getContext().getString(R.string.health_collapse));
                    ll_health_blood_pressure.setVisibility(View.VISIBLE);
                } else {
                    ftv_health_blood_pressure_more.setText(getContext().getString(R.string.health_expand));
                    ll_health_blood_pressure.setVisibility(View.GONE);
                }
                break;
            }
            case 3: {
                if (visible) {
                    ftv_health_heart_rate_more.setText(getContext().getString(R.string.health_collapse));
                    ll_health_heart_rate.setVisibility(View.VISIBLE);
                } else {
                    ftv_health_heart_rate_more.setText(getContext().getString(R.string.health_expand));
                    ll_health_heart_rate.setVisibility(View.GONE);
                }
                break;
            }
            case 4: {
                if (visible) {
                    ftv_health_blood_oxygen_more.setText(getContext().getString(R.string.health_collapse));
                    ll_health_blood_oxygen.setVisibility(View.VISIBLE);
                } else {
                    ftv_health_blood_oxygen_more.setText(getContext().getString(R.string.health_expand));
                    ll_health_blood_oxygen.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
