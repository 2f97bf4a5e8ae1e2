/*
 * Connects SetSafeAreaActivity to its layout. The superclass binding handles the title views, and
 * this class looks up the map, the two radius labels and the seek bar as required views.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class SetSafeAreaActivity_ViewBinding extends TitleActivity_ViewBinding {
  public SetSafeAreaActivity target;

  @UiThread
  public SetSafeAreaActivity_ViewBinding(SetSafeAreaActivity target, View source) {
    // The superclass binds the title views first, and this class then fills its own fields.
    super(target, source);

    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.tv_min_radius = Utils.findRequiredViewAsType(source, R.id.tv_min_radius, "field 'tv_min_radius'", TextView.class);
    target.tv_max_radius = Utils.findRequiredViewAsType(source, R.id.tv_max_radius, "field 'tv_max_radius'", TextView.class);
    target.sb_radius = Utils.findRequiredViewAsType(source, R.id.sb_radius, "field 'sb_radius'", SeekBar.class);
  }

  @Override
  public void unbind() {
    SetSafeAreaActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tv_min_radius = null;
    target.tv_max_radius = null;
    target.sb_radius = null;

    // This class's fields are cleared before the superclass clears the title bindings.
    super.unbind();
  }
}
