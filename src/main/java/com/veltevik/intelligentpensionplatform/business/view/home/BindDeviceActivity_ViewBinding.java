/*
 * Connects BindDeviceActivity's RecyclerView field to the view with id rv_bind_device, and clears
 * it again on unbind. The constructor lets the parent binding run first, then looks up the list
 * view in source. unbind clears this class's field before calling the parent's unbind.
 */
package com.veltevik.intelligentpensionplatform.business.view.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class BindDeviceActivity_ViewBinding extends TitleActivity_ViewBinding {
  private BindDeviceActivity target;

  @UiThread
  public BindDeviceActivity_ViewBinding(BindDeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView; the quoted string names the
    // field in that error.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.rv_bind_device, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BindDeviceActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;

    super.unbind();
  }
}
