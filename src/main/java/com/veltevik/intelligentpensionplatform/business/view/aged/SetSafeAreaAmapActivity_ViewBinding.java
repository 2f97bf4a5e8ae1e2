/*
 * Binds the activity's map view, radius labels and slider from the inflated layout and wires the
 * confirm button to onClickView, while the superclass binds the title views. unbind clears these
 * fields and the click listener and fails if called twice.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class SetSafeAreaAmapActivity_ViewBinding extends TitleActivity_ViewBinding {

    public SetSafeAreaAmapActivity target;
    public View confirmView;

    @UiThread
    public SetSafeAreaAmapActivity_ViewBinding(final SetSafeAreaAmapActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
        target.tv_min_radius = Utils.findRequiredViewAsType(source, R.id.tv_min_radius, "field 'tv_min_radius'", TextView.class);
        target.tv_max_radius = Utils.findRequiredViewAsType(source, R.id.tv_max_radius, "field 'tv_max_radius'", TextView.class);
        target.sb_radius = Utils.findRequiredViewAsType(source, R.id.sb_radius, "field 'sb_radius'", SeekBar.class);
        View view;
        // A required lookup fails at bind time if the layout lacks tv_confirm; the view is kept so
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickView'");
        confirmView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, which limits duplicate name
        // dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SetSafeAreaAmapActivity target = this.target;
        // target serves as the bound flag: it is nulled first, so a repeated unbind throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.tv_min_radius = null;
        target.tv_max_radius = null;
        target.sb_radius = null;
        confirmView.setOnClickListener(null);
        confirmView = null;

        super.unbind();
    }
}
