/*
 * Fills the close icon and OK button fields of OrderSuccessDialog from a source view, and unbind
 * nulls them again.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;

public class OrderSuccessDialog_ViewBinding implements Unbinder {
    public OrderSuccessDialog target;

    @UiThread
    public OrderSuccessDialog_ViewBinding(OrderSuccessDialog target, View source) {
        this.target = target;

        // Either lookup throws if the layout lacks the id or holds a view of another type.
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSuccessDialog target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close = null;
        target.btn_ok = null;
    }
}
