/*
 * Looks up the thirteen display views of BraceletInfoActivity by id and stores them in the
 * activity's fields. Clicks on the back button and the right title button go to onClickView
 * through debouncing listeners. This class implements Unbinder directly rather than extending a
 * parent binding, so it finds ftv_right itself and unbind makes no super call.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.kyleduo.switchbutton.SwitchButton;

public class BraceletInfoActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public BraceletInfoActivity target;

    public View backView;

    public View editView;

    @UiThread
    public BraceletInfoActivity_ViewBinding(BraceletInfoActivity target, View source) {

        this.target = target;

        // Each lookup also checks the view's class, so if a layout change puts a different widget
        // type at one of these ids, construction fails here.
        target.tv_bracelet_name = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_name, "field 'tv_bracelet_name'", TextView.class);
        target.tv_bracelet_sex = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_sex, "field 'tv_bracelet_sex'", TextView.class);
        target.tv_bracelet_birthday = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_birthday, "field 'tv_bracelet_birthday'", TextView.class);
        target.tv_bracelet_height = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_height, "field 'tv_bracelet_height'", TextView.class);
        target.tv_bracelet_weight = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_weight, "field 'tv_bracelet_weight'", TextView.class);
        target.tv_bracelet_blood_type = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_blood_type, "field 'tv_bracelet_blood_type'", TextView.class);
        target.tv_bracelet_bp_normal = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_bp_normal, "field 'tv_bracelet_bp_normal'", TextView.class);
        target.tv_bracelet_bp_boundary = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_bp_boundary, "field 'tv_bracelet_bp_boundary'", TextView.class);
        target.tv_bracelet_hr_normal = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_hr_normal, "field 'tv_bracelet_hr_normal'", TextView.class);
        target.tv_bracelet_hr_boundary = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_hr_boundary, "field 'tv_bracelet_hr_boundary'", TextView.class);
        target.tv_bracelet_period = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_period, "field 'tv_bracelet_period'", TextView.class);
        // This is the only field typed other than TextView; it must be a SwitchButton.
        target.sb_fall_warning = Utils.findRequiredViewAsType(source, R.id.sb_fall_warning, "field 'sb_fall_warning'", SwitchButton.class);
        target.tv_bracelet_phone = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_phone, "field 'tv_bracelet_phone'", TextView.class);

        // Both click targets share onClickView, which tells them apart by view id.
        backView = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickView'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        editView = Utils.findRequiredView(source, R.id.ftv_right, "method 'onClickView'");
        // The debouncing listener ignores a repeat click that arrives before the first has been
        // handled, so a double tap does not open the edit screen twice.
        editView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy is taken and the field is nulled first, so a second call throws instead
        // of clearing again.
        BraceletInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_bracelet_name = null;
        target.tv_bracelet_sex = null;
        target.tv_bracelet_birthday = null;
        target.tv_bracelet_height = null;
        target.tv_bracelet_weight = null;
        target.tv_bracelet_blood_type = null;

        target.tv_bracelet_bp_normal = null;
        target.tv_bracelet_bp_boundary = null;
        target.tv_bracelet_hr_normal = null;
        target.tv_bracelet_hr_boundary = null;
        target.tv_bracelet_period = null;
        target.sb_fall_warning = null;
        target.tv_bracelet_phone = null;

        // Listeners are removed so the views no longer reach the activity through the anonymous
        // listeners.
        backView.setOnClickListener(null);
        backView = null;
        editView.setOnClickListener(null);
        editView = null;
    }
}
