/*
 * Butter Knife binding for ServiceSiteAmapActivity. The constructor binds the base views through
 * super, then looks up the map view by id into mMapView; unbind clears it and throws if called
 * twice.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class ServiceSiteAmapActivity_ViewBinding extends TitleActivity_ViewBinding {

    public ServiceSiteAmapActivity target;

    @UiThread
    public ServiceSiteAmapActivity_ViewBinding(ServiceSiteAmapActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the inflated layout has no MapView with this id.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        ServiceSiteAmapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mMapView = null;
        super.unbind();
    }
}
