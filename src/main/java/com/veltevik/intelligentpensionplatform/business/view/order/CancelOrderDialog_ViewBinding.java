/*
 * Binds the nine views of the cancel-order dialog into its fields and clears them on unbind.
 * Unlike the activity bindings here, it implements Unbinder directly and has no parent binding to
 * call. ButterKnife.bind(dialog) locates this class by name and passes the dialog window's decor
 * view as source.
 */
package com.veltevik.intelligentpensionplatform.business.view.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CancelOrderDialog_ViewBinding implements Unbinder {
  public CancelOrderDialog target;

  @UiThread
  public CancelOrderDialog_ViewBinding(CancelOrderDialog target, View source) {
    // target is kept only so that unbind can reach the dialog's fields; setting it to null later
    // marks the binding as released.
    this.target = target;

    // Each required lookup throws if the id is missing from dialog_cancel_order or the view has
    // another type; the quoted field name appears in that error.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_order_project = Utils.findRequiredViewAsType(source, R.id.tv_order_project, "field 'tv_order_project'", TextView.class);
    target.tv_orgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tv_orgname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.btn_confirm = null;
    target.civ_header = null;
    target.tv_name = null;
    target.tv_order_date = null;
    target.tv_order_id = null;
    target.tv_order_type = null;
    target.tv_order_project = null;
    target.tv_orgname = null;
  }
}
