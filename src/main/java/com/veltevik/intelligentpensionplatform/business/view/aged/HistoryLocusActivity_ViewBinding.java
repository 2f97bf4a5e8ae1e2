/*
 * Connects HistoryLocusActivity to its layout. The constructor looks up the date label and the map
 * view by id and stores them in the activity's fields, then wires the prev, date and next buttons
 * to onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and it may be called at most once per binding.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class HistoryLocusActivity_ViewBinding extends TitleActivity_ViewBinding {
    public HistoryLocusActivity target;

    public View viewPrev;
    public View viewDate;
    public View viewNext;

    @UiThread
    public HistoryLocusActivity_ViewBinding(final HistoryLocusActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        // Each button view is kept in a field so that unbind can detach its listener later. The
        // string names the method in the error raised if the view is missing.
        viewPrev = Utils.findRequiredView(source, R.id.btn_prev, "method 'onViewClicked'");
        viewPrev.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewDate = Utils.findRequiredView(source, R.id.btn_date, "method 'onViewClicked'");
        viewDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewNext = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        viewNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HistoryLocusActivity target = this.target;
        // A second call to unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_date = null;
        target.mMapView = null;

        viewPrev.setOnClickListener(null);
        viewPrev = null;
        viewDate.setOnClickListener(null);
        viewDate = null;
        viewNext.setOnClickListener(null);
        viewNext = null;

        // The parent binding is released last, after this class has cleared its own fields.
        super.unbind();
    }
}
