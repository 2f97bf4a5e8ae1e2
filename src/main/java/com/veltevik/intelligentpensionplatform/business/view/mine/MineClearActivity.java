/*
 * Shows how much space the app cache uses, both as text and as a two-slice pie chart, and lets the
 * user clear it. initData styles the chart once, and then updateCacheInfo reads the size from
 * CacheCleaner, maps it to a percentage and passes it to setPieData, which replaces the chart
 * data. After a clear, the refresh waits 100 ms on an RxJava timer and then runs on the main
 * thread, where the chart and text views are updated.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;

import app.core.image.CacheCleaner;
import app.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MineClearActivity extends TitleActivity {


    @BindView(R.id.pieChart)
    public PieChart pieChart;

    @BindView(R.id.tv_size)
    public TextView tv_size;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mine_clear;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        setTitleText("清理缓存");

        setupPieChart();

        updateCacheInfo();
    }

    @OnClick({R.id.clear_cache,R.id.btn_confirm_clear})
    public void onViewClicked(View view) {

        // Only btn_confirm_clear acts here. The clear_cache view is also bound to this handler,
        // but it falls to default and does nothing.
        switch (view.getId()) {
            case R.id.btn_confirm_clear://清除
                // The cache is cleared first; the numbers are re-read only after the delayed
                // refresh below.
                CacheCleaner.getInstance().clearCache(this);
                ToastUtils.showLong("缓存已请空");

                scheduleRefresh();
                break;

            default:
                break;
        }

    }

    public final void setupPieChart() {
        // 基本样式设置
        pieChart.setUsePercentValues(false);  // 不用百分比值
        pieChart.getDescription().setEnabled(false);
        // The four offsets are left, top, right and bottom padding around the chart.
        pieChart.setExtraOffsets(5, 10, 5, 5);

        // 扇形样式
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        // The hole and the transparent circle share a 48% radius, so no translucent ring shows
        // around the hole.
        pieChart.setHoleRadius(48f);
        pieChart.setTransparentCircleRadius(48f);

        // 关闭旋转和点击高亮
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);

        // 图例设置
        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawEntryLabels(false);
    }


    /**
     * 延迟100毫秒后刷新缓存信息
     */
    public final void scheduleRefresh() {
        // timer emits a single 0L after 100 ms off the main thread, and observeOn moves onNext
        // onto the main thread before the views are touched. The other callbacks are empty.
        Observable.timer(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                updateCacheInfo();
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }


    public final void updateCacheInfo() {
        // The label uses CacheCleaner's formatted text, while the chart uses the numeric size,
        // which this method treats as megabytes.
        String cacheSizeText = CacheCleaner.getInstance().getCacheSizeText(this);
        tv_size.setText("已使用空间 " + cacheSizeText);

        // 获取缓存大小
        double usedSizeMB = CacheCleaner.getInstance().getCacheSize(this);
        float usedPercentage;

        // The mapping works like this: 0 stays 0%, anything above 0 and below 2 shows 1% so a tiny
        // cache stays visible, and anything above 2000 is capped at 97%. Otherwise the size is
        // divided by 2048 and multiplied by 100, so 512 gives 25% and 1024 gives 50%.
        if (usedSizeMB > 0 && usedSizeMB < 2) {
            // 过小时按1%显示
            usedPercentage = 1f;
        } else {
            // 常规计算，超过2000时按97%显示
            usedPercentage = usedSizeMB > 2000 ? 97f : (float) ((usedSizeMB / 2048.0) * 100);
        }
        setPieData(usedPercentage);
    }


    /**
     * 设置饼图数据
     *
     * @param usedPercentage 已使用空间百分比（0-100）
     */
    public final void setPieData(float usedPercentage) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // The remaining slice is whatever the used slice leaves of 100; for example, 25 used
        // leaves 75.
        float remainingPercentage = 100 - usedPercentage;

        // 添加两个扇区：已使用和剩余空间
        entries.add(new PieEntry(usedPercentage, "已用"));
        entries.add(new PieEntry(remainingPercentage, "剩余"));

        // 设置颜色
        ArrayList<Integer> colors = new ArrayList<>();
        // Colors apply in entry order, so the first color goes to the used slice and the second to
        // the remaining slice.
        int usedColor = getResources().getColor(R.color.colorPrimary);
        int remainingColor = getResources().getColor(R.color.chart_remaining);
        colors.add(usedColor);
        colors.add(remainingColor);
        // 创建数据集
        PieDataSet dataSet = new PieDataSet(entries, "缓存大小");
        dataSet.setColors(colors);

        // With values, entry labels and the legend all off, the chart shows only proportions, and
        // tv_size carries the actual number.
        dataSet.setDrawValues(false);

        // 创建数据对象
        PieData data = new PieData(dataSet);

        pieChart.setData(data);
        // The chart is redrawn each time its data is replaced.
        pieChart.invalidate();
    }





}
