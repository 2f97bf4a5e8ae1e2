package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.R;
import com.dave.view.FontTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.veltevik.intelligentpensionplatform.base.BaseFragment;
import com.veltevik.intelligentpensionplatform.bean.ChartBean;
import com.veltevik.intelligentpensionplatform.network.entity.BraceletHealthListEntity;

import g.j.b.a.c.e;
import g.j.b.a.c.h_2;
import g.j.b.a.c.i_2;
import g.j.b.a.d.a;
import g.j.b.a.d.l_2;
import g.j.b.a.d.m_2;
import g.j.b.a.e.d;
import g.j.b.a.g.b.f_2;
import g.j.b.a.k.j_2;
import app.aged.presenter.AgedHealthPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows five collapsible health panels, each with a chart, plus latest-value text. Only three of
 * the charts are refreshed by showHealthData.
 */
public class AgedHealthFragment extends BaseFragment<AgedHealthPresenter> {

    @BindView(2131362099)
    public FontTextView ftv_health_weight_more;
    @BindView(2131362098)
    public FontTextView ftv_health_temperature_more;
    @BindView(2131362096)
    public FontTextView ftv_health_blood_pressure_more;
    @BindView(2131362097)
    public FontTextView ftv_health_heart_rate_more;
    @BindView(2131362095)
    public FontTextView ftv_health_blood_oxygen_more;

    @BindView(2131362248)
    public LinearLayout ll_health_weight;
    @BindView(2131362247)
    public LinearLayout ll_health_temperature;
    @BindView(2131362245)
    public LinearLayout ll_health_blood_pressure;
    @BindView(2131362246)
    public LinearLayout ll_health_heart_rate;
    @BindView(2131362244)
    public LinearLayout ll_health_blood_oxygen;

    @BindView(2131361893)
    public BarChart bc_health_weight;
    @BindView(2131361892)
    public LineChart lc_health_temperature;
    @BindView(2131361890)
    public LineChart lc_health_blood_pressure;
    @BindView(2131361891)
    public LineChart lc_health_heart_rate;
    @BindView(2131361889)
    public LineChart lc_health_blood_oxygen;

    @BindView(2131362689)
    public TextView tv_health_weight_value;
    @BindView(2131362688)
    public TextView tv_health_weight_level;
    @BindView(2131362680)
    public TextView tv_health_temperature_value;
    @BindView(2131362679)
    public TextView tv_health_temperature_level;
    @BindView(2131362674)
    public TextView tv_health_blood_pressure_value;
    @BindView(2131362673)
    public TextView tv_health_blood_pressure_level;
    @BindView(2131362677)
    public TextView tv_health_heart_rate_value;
    @BindView(2131362676)
    public TextView tv_health_heart_rate_level;
    @BindView(2131362672)
    public TextView tv_health_blood_oxygen_value;
    @BindView(2131362675)
    public TextView tv_health_blood_oxygen_level;

    public String tag;
    /**
     * When the system recreates the fragment it uses the no-argument constructor, so section
     * returns to 2 and tag to null.
     */
    public int section = 2;

    @Override
    public int getLayoutId() {
        return 2131558523;
    }

    public AgedHealthFragment() {
    }

    /**
     * Values passed here are not saved in arguments, so they do not survive recreation by the
     * system.
     */
    public AgedHealthFragment(String tag, int section) {
        this.tag = tag;
        this.section = section;
    }

    @Override
    public AgedHealthPresenter createPresenter() {
        return new AgedHealthPresenter();
    }

    @Override
    public void initView(View v) {
        setupWeightChart();
        setupTemperatureChart();
        setupBloodPressureChart();
        setupHeartRateChart();
        setupBloodOxygenChart();
        // Expands only the section passed in. The default section 2 opens blood pressure, and
        // other panels keep their layout state.
        setSectionVisible(section, true);
        // Runs after every setup call so that later updates find data on each chart. tag + ""
        // gives the text "null" when tag is null.
        presenter.loadHealth(tag + "");
    }

    /**
     * Builds the weight bar chart with one empty data set, so the chart has data attached before
     * anything is loaded.
     */
    public final void setupWeightChart() {
        bc_health_weight.getDescription().g(false);
        bc_health_weight.setTouchEnabled(true);
        bc_health_weight.setDragEnabled(false);
        bc_health_weight.setScaleEnabled(false);
        bc_health_weight.setNoDataText("暂无数据");

        e legend = bc_health_weight.getLegend();
        legend.H(e.e_2.HORIZONTAL);
        legend.I(e.g_2.TOP);
        legend.G(e.c.CIRCLE);
        legend.h(12);

        i_2 axisLeft = bc_health_weight.getAxisLeft();
        i_2 axisRight = bc_health_weight.getAxisRight();
        axisRight.g(false);
        axisLeft.E(0);
        axisLeft.D(120);
        axisLeft.g(true);
        axisLeft.F(false);

        List<BarEntry> entries=new ArrayList<>();

        g.j.b.a.d.e<BarEntry> dataSet = new g.j.b.a.d.b(entries, "Kg");
        dataSet.X0(false);
        dataSet.V0(getResources().getColor(R.color.colorPrimary));
        dataSet.j0(12);

        List dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        a barData = new a(dataSets);
        barData.u(10);
        barData.w(0.3f);
        // Bar values are drawn with one decimal in the default locale, for example 65.0.
        barData.t(new g.j.b.a.e.f_2() {
            @Override
            public String a(float value, Entry entry, int i, j_2 handler) {
                return String.format("%.1f", value);
            }
        });

        bc_health_weight.setData(barData);
    }

    public final void setupTemperatureChart() {
        lc_health_temperature.getDescription().g(false);
        lc_health_temperature.setTouchEnabled(true);
        lc_health_temperature.setDragEnabled(false);
        lc_health_temperature.setScaleEnabled(false);
        lc_health_temperature.setNoDataText("暂无数据");

        e legend = lc_health_temperature.getLegend();
        legend.H(e.e_2.HORIZONTAL);
        legend.I(e.g_2.TOP);
        legend.G(e.c.CIRCLE);
        legend.h(12);

        i_2 axisLeft = lc_health_temperature.getAxisLeft();
        i_2 axisRight = lc_health_temperature.getAxisRight();
        axisRight.g(false);
        axisLeft.E(0);
        axisLeft.D(50);
        axisLeft.g(true);
        axisLeft.F(false);

        List<Entry> entries = new ArrayList<>();
        m_2 dataSet = new m_2(entries, "摄氏度℃");
        dataSet.X0(false);
        int color = getResources().getColor(2131100005);
        dataSet.V0(color);
        dataSet.h1(color);
        dataSet.f1(2);
        dataSet.i1(5);
        dataSet.j1(false);
        dataSet.j0(12);
        dataSet.k1(m_2.a.LINEAR);

        List<f_2> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        l_2 lineData = new l_2(dataSets);
        // Point values are drawn with one decimal in the default locale, for example 36.5.
        lineData.t(new g.j.b.a.e.f_2() {
            @Override
            public String a(float value, Entry entry, int i, j_2 handler) {
                return String.format("%.1f", value);
            }
        });
        lc_health_temperature.setData(lineData);
    }

    public final void setupBloodPressureChart() {
        lc_health_blood_pressure.getDescription().g(false);
        lc_health_blood_pressure.setTouchEnabled(true);
        lc_health_blood_pressure.setDragEnabled(false);
        lc_health_blood_pressure.setScaleEnabled(false);
        lc_health_blood_pressure.setNoDataText("暂无数据");

        e legend = lc_health_blood_pressure.getLegend();
        legend.H(e.e_2.HORIZONTAL);
        legend.I(e.g_2.TOP);
        legend.G(e.c.CIRCLE);
        legend.h(12);

        i_2 axisLeft = lc_health_blood_pressure.getAxisLeft();
        i_2 axisRight = lc_health_blood_pressure.getAxisRight();
        axisRight.g(false);
        axisLeft.E(0);
        axisLeft.D(250);
        axisLeft.g(true);
        axisLeft.F(false);

        List<Entry> entries1 = new ArrayList<>();

        // Both blood pressure sets are created from the same entries1 list. The update replaces
        // each set's entries separately.
        m_2 dataSet1 = new m_2(entries1, "收缩压mmHg");
        dataSet1.X0(false);
        int color = getResources().getColor(2131100005);
        dataSet1.V0(color);
        dataSet1.h1(color);
        dataSet1.f1(2);
        dataSet1.i1(5);
        dataSet1.j1(false);
        dataSet1.j0(12);
        dataSet1.k1(m_2.a.LINEAR);

        // Styled like dataSet1 except for the colour, so the two series can be told apart.
        m_2 dataSet2 = new m_2(entries1, "舒张压mmHg");
        dataSet2.X0(false);
        int color1 = getResources().getColor(R.color.colorPrimary);
        dataSet2.V0(color1);
        dataSet2.h1(color1);
        dataSet2.f1(2);
        dataSet2.i1(5);
        dataSet2.j1(false);
        dataSet2.j0(12);
        dataSet2.k1(m_2.a.LINEAR);

        List<f_2> dataSets = new ArrayList<>();
        dataSets.add(dataSet1);
        dataSets.add(dataSet2);

        l_2 lineData = new l_2(dataSets);
        lc_health_blood_pressure.setData(lineData);
    }

    public final void setupHeartRateChart() {
        lc_health_heart_rate.getDescription().g(false);
        lc_health_heart_rate.setTouchEnabled(true);
        lc_health_heart_rate.setDragEnabled(false);
        lc_health_heart_rate.setScaleEnabled(false);
        lc_health_heart_rate.setNoDataText("暂无数据");

        e legend = lc_health_heart_rate.getLegend();
        legend.H(e.e_2.HORIZONTAL);
        legend.I(e.g_2.TOP);
        legend.G(e.c.CIRCLE);
        legend.h(12);

        i_2 axisLeft = lc_health_heart_rate.getAxisLeft();
        i_2 axisRight = lc_health_heart_rate.getAxisRight();
        axisRight.g(false);
        axisLeft.E(0);
        axisLeft.D(200);
        axisLeft.g(true);
        axisLeft.F(false);

        List<Entry> entries = new ArrayList<>();
        m_2 dataSet = new m_2(entries, "bpm");
        dataSet.X0(false);
        int color = getResources().getColor(2131100005);
        dataSet.V0(color);
        dataSet.h1(color);
        dataSet.f1(2);
        dataSet.i1(5);
        dataSet.j1(false);
        dataSet.j0(12);
        dataSet.k1(m_2.a.LINEAR);

        List<f_2> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        l_2 lineData = new l_2(dataSets);
        lc_health_heart_rate.setData(lineData);
    }

    public final void setupBloodOxygenChart() {
        lc_health_blood_oxygen.getDescription().g(false);
        lc_health_blood_oxygen.setTouchEnabled(true);
        lc_health_blood_oxygen.setDragEnabled(false);
        lc_health_blood_oxygen.setScaleEnabled(false);
        lc_health_blood_oxygen.setNoDataText("暂无数据");

        e legend = lc_health_blood_oxygen.getLegend();
        legend.H(e.e_2.HORIZONTAL);
        legend.I(e.g_2.TOP);
        legend.G(e.c.CIRCLE);
        legend.h(12);

        i_2 axisLeft = lc_health_blood_oxygen.getAxisLeft();
        i_2 axisRight = lc_health_blood_oxygen.getAxisRight();
        axisRight.g(false);
        axisLeft.E(60);
        axisLeft.D(100);
        axisLeft.g(true);
        axisLeft.F(false);

        List<Entry> entries = new ArrayList<>();
        m_2 dataSet = new m_2(entries, "mmol/L");
        dataSet.X0(false);
        int color = getResources().getColor(2131100005);
        dataSet.V0(color);
        dataSet.h1(color);
        dataSet.f1(2);
        dataSet.i1(5);
        dataSet.j1(false);
        dataSet.j0(12);
        dataSet.k1(m_2.a.LINEAR);

        List<f_2> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        l_2 lineData = new l_2(dataSets);
        lc_health_blood_oxygen.setData(lineData);
    }

    // 更新血氧图表
    public final void updateBloodOxygenChart(List<ChartBean> chartBeans) {
        // Returns early when no data is attached. The x axis and formatter are then left
        // unchanged.
        if (lc_health_blood_oxygen.getData() == null || lc_health_blood_oxygen.getData().f() <= 0) {
            lc_health_blood_oxygen.invalidate();
            return;
        }
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < chartBeans.size(); i++) {
            ChartBean chartBean = chartBeans.get(i);
            // The x value is the position in the list, not a time. The formatter below maps the
            // position back to xName.
            entries.add(new Entry(i, chartBean.yValue));
        }
        h_2 xAxis = lc_health_blood_oxygen.getXAxis();
        xAxis.N(h_2.a.BOTTOM);
        xAxis.F(false);
        xAxis.E(-0.2f);
        // With an empty list this yields -0.8, while the other value stays at -0.2.
        xAxis.D(chartBeans.size() - 1 + 0.2f);
        xAxis.G(1f);
        // A label is returned only for a whole-number position inside the list. Fractional
        // positions and the -0.2 and size-1+0.2 margins get "". For example, 2.0 gives
        // chartBeans.get(2).xName, while 2.5 gives "".
        xAxis.J(new d() {
            @Override
            public String a(float value, g.j.b.a.c.a axis) {
                int index = (int) value;
                if (index >= 0 && index < chartBeans.size() && value - index == 0) {
                    return chartBeans.get(index).xName;
                } else {
                    return "";
                }
            }
        });
        // The cast relies on setupBloodOxygenChart having placed an m_2 at index 0.
        m_2 dataSet = (m_2) ((l_2) lc_health_blood_oxygen.getData()).e(0);
        dataSet.d1(entries);
        dataSet.T0();
        ((l_2) lc_health_blood_oxygen.getData()).s();
        lc_health_blood_oxygen.s();
        lc_health_blood_oxygen.invalidate();
    }

    // 更新血压图表
    public final void updateBloodPressureChart(List<ChartBean> s, List<ChartBean> f) {
        // Returns early when no data is attached, so the charts must be built by the setup methods
        // before any update. initView guarantees this by running them before loadHealth.
        if (lc_health_blood_pressure.getData() == null || lc_health_blood_pressure.getData().f() <= 0) {
            lc_health_blood_pressure.invalidate();
            return;
        }
        // The x range and labels come from s only. For 5 readings the values set are -0.2 and 4.2,
        // so each point at 0..4 keeps a 0.2 margin at both ends.
        h_2 xAxis = lc_health_blood_pressure.getXAxis();
        xAxis.N(h_2.a.BOTTOM);
        xAxis.F(false);
        xAxis.E(-0.2f);
        xAxis.D(s.size() - 1 + 0.2f);
        xAxis.G(1f);
        // The formatter keeps a reference to s, so labels follow that list until the next update.
        xAxis.J(new d() {
            @Override
            public String a(float value, g.j.b.a.c.a axis) {
                int index = (int) value;
                if (index >= 0 && index < s.size() && value - index == 0) {
                    return s.get(index).xName;
                } else {
                    return "";
                }
            }
        });

        {
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < s.size(); i++) {
                ChartBean chartBean = s.get(i);
                entries.add(new Entry(i, chartBean.yValue));
            }

            // Index 0 must be the systolic set, because setupBloodPressureChart adds systolic
            // first and diastolic second. Reordering those adds would swap the two series here.
            m_2 dataSet = (m_2) ((l_2) lc_health_blood_pressure.getData()).e(0);
            dataSet.d1(entries);
            dataSet.T0();
        }

        {
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < f.size(); i++) {
                ChartBean chartBean = f.get(i);
                entries.add(new Entry(i, chartBean.yValue));
            }

            // Index 1 is the diastolic set. It is plotted against the same x labels as s, so f is
            // expected to be the same length as s. Points beyond s.size() get no label.
            m_2 dataSet = (m_2) ((l_2) lc_health_blood_pressure.getData()).e(1);
            dataSet.d1(entries);
            dataSet.T0();
        }

        ((l_2) lc_health_blood_pressure.getData()).s();
        lc_health_blood_pressure.s();
        lc_health_blood_pressure.invalidate();
    }

    // 更新心率图表
    public final void updateHeartRateChart(List<ChartBean> chartBeans) {
        // Returns early when no data is attached. The x axis and formatter are then left
        // unchanged.
        if (lc_health_heart_rate.getData() == null || lc_health_heart_rate.getData().f() <= 0) {
            lc_health_heart_rate.invalidate();
            return;
        }
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < chartBeans.size(); i++) {
            ChartBean chartBean = chartBeans.get(i);
            entries.add(new Entry(i, chartBean.yValue));
        }
        h_2 xAxis = lc_health_heart_rate.getXAxis();
        xAxis.N(h_2.a.BOTTOM);
        xAxis.F(false);
        xAxis.E(-0.2f);
        xAxis.D(chartBeans.size() - 1 + 0.2f);
        xAxis.G(1f);
        // The formatter keeps a reference to chartBeans, so labels follow that list until the next
        // update replaces the formatter.
        xAxis.J(new d() {
            @Override
            public String a(float value, g.j.b.a.c.a axis) {
                int index = (int) value;
                if (index >= 0 && index < chartBeans.size() && value - index == 0) {
                    return chartBeans.get(index).xName;
                } else {
                    return "";
                }
            }
        });
        // The cast relies on setupHeartRateChart having placed an m_2 at index 0.
        m_2 dataSet = (m_2) ((l_2) lc_health_heart_rate.getData()).e(0);
        dataSet.d1(entries);
        dataSet.T0();
        ((l_2) lc_health_heart_rate.getData()).s();
        lc_health_heart_rate.s();
        lc_health_heart_rate.invalidate();
    }

    /**
     * Fills heart rate, blood pressure and blood oxygen from one record. Each block runs only if
     * its fields are non-null, so a missing metric leaves its chart and text as they were.
     */
    public void showHealthData(BraceletHealthListEntity.BraceletHealthListBean bean) {
        if (bean.heartRate != null && bean.heartRate.heartRate != null && bean.heartRate.time != null) {
            int[] heartRates = bean.heartRate.getHeartRateArray();
            String[] times = bean.heartRate.getTimeArray();

            // Needs at least one reading, since an empty array makes length - 1 equal -1 and
            // throws. The last element is shown as the current value.
            tv_health_heart_rate_value.setText(heartRates[heartRates.length - 1] + "bpm");

            List<ChartBean> chartBeans = new ArrayList<>();
            for (int i = 0; i < heartRates.length; i++) {
                ChartBean chartBean = new ChartBean();
                // times must have at least as many entries as heartRates, or this index throws.
                chartBean.xName = times[i];
                chartBean.yValue = heartRates[i];
                chartBeans.add(chartBean);
            }
            updateHeartRateChart(chartBeans);
        }
        if (bean.dpMap != null && bean.dpMap.sdp != null && bean.dpMap.dbp != null && bean.dpMap.time != null) {
            int[] ss = bean.dpMap.getSdpArray();
            int[] ff = bean.dpMap.getDbpArray();
            String[] times = bean.dpMap.getTimeArray();

            // Needs at least one systolic and one diastolic reading. ss and ff are both labelled
            // from the same times array.
            int sLast = ss[ss.length - 1];
            int fLast = ff[ff.length - 1];
            tv_health_blood_pressure_value.setText(sLast + "/" + fLast + "mmHg");

            List<ChartBean> s = new ArrayList<>();
            for (int i = 0; i < ss.length; i++) {
                ChartBean chartBean = new ChartBean();
                chartBean.xName = times[i];
                chartBean.yValue = ss[i];
                s.add(chartBean);
            }

            List<ChartBean> f = new ArrayList<>();
            for (int i = 0; i < ff.length; i++) {
                ChartBean chartBean = new ChartBean();
                chartBean.xName = times[i];
                chartBean.yValue = ff[i];
                f.add(chartBean);
            }

            updateBloodPressureChart(s, f);
        }
        if (bean.oxygen != null && bean.oxygen.oxygen != null && bean.oxygen.time != null) {
            int[] oxygens = bean.oxygen.getOxygenArray();
            String[] times = bean.dpMap.getTimeArray();

            // Needs at least one reading. The last element is shown as the current value.
            tv_health_blood_oxygen_value.setText(oxygens[oxygens.length - 1] + "%");

            List<ChartBean> chartBeans = new ArrayList<>();
            for (int i = 0; i < oxygens.length; i++) {
                ChartBean chartBean = new ChartBean();
                chartBean.xName = times[i];
                chartBean.yValue = oxygens[i];
                chartBeans.add(chartBean);
            }
            updateBloodOxygenChart(chartBeans);
        }
    }

    @OnClick({2131361961,
            2131361960,
            2131361958,
            2131361959,
            2131361957})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131361961:
                // Toggles the section: anything other than VISIBLE, including INVISIBLE, counts as
                // collapsed, so a click expands it.
                setSectionVisible(0, ll_health_weight.getVisibility() != View.VISIBLE);
                break;
            case 2131361960:
                setSectionVisible(1, ll_health_temperature.getVisibility() != View.VISIBLE);
                break;
            case 2131361958:
                setSectionVisible(2, ll_health_blood_pressure.getVisibility() != View.VISIBLE);
                break;
            case 2131361959:
                setSectionVisible(3, ll_health_heart_rate.getVisibility() != View.VISIBLE);
                break;
            case 2131361957:
                setSectionVisible(4, ll_health_blood_oxygen.getVisibility() != View.VISIBLE);
                break;
        }
    }

    /**
     * type 0 to 4 maps to weight, temperature, blood pressure, heart rate and blood oxygen. Any
     * other value changes nothing. GONE removes the panel from layout, and the header text
     * switches between two fixed strings.
     */
    public final void setSectionVisible(int type, boolean visible) {
        switch (type) {
            case 0: {
                if (visible) {
                    ftv_health_weight_more.setText(getContext().getString(2131886368));
                    ll_health_weight.setVisibility(View.VISIBLE);
                } else {
                    ftv_health_weight_more.setText(getContext().getString(2131886369));
                    ll_health_weight.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                if (visible) {
                    ftv_health_temperature_more.setText(getContext().getString(2131886368));
                    ll_health_temperature.setVisibility(View.VISIBLE);
                } else {
                    ftv_health_temperature_more.setText(getContext().getString(2131886369));
                    ll_health_temperature.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                if (visible) {
                    ftv_health_blood_pressure_more.setText(getContext().getString(2131886368));
                    ll_health_blood_pressure.setVisibility(View.VISIBLE);
                } else {
                    ftv_health_blood_pressure_more.setText(getContext().getString(2131886369));
                    ll_health_blood_pressure.setVisibility(View.GONE);
                }
                break;
            }
            case 3: {
                if (visible) {
                    ftv_health_heart_rate_more.setText(getContext().getString(2131886368));
                    ll_health_heart_rate.setVisibility(View.VISIBLE);
                } else {
                    ftv_health_heart_rate_more.setText(getContext().getString(2131886369));
                    ll_health_heart_rate.setVisibility(View.GONE);
                }
                break;
            }
            case 4: {
                if (visible) {
                    ftv_health_blood_oxygen_more.setText(getContext().getString(2131886368));
                    ll_health_blood_oxygen.setVisibility(View.VISIBLE);
                } else {
                    ftv_health_blood_oxygen_more.setText(getContext().getString(2131886369));
                    ll_health_blood_oxygen.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
