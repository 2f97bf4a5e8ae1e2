package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binds the activity's fields and click handlers to the layout's views. Every lookup is required,
 * so a layout missing one of these ids fails here, while the activity is being bound.
 */
public class SetBraceletInfoActivity_ViewBinding extends TitleActivity_ViewBinding {
    public SetBraceletInfoActivity target;

    /**
     * Clickable views are kept here so that unbind can remove their listeners.
     */
    public View view9;

    public View view10;

    public View view11;

    public View view12;

    public View view13;

    public View view14;

    @UiThread
    public SetBraceletInfoActivity_ViewBinding(final SetBraceletInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        target.et_bracelet_username = Utils.findRequiredViewAsType(source, R.id.et_bracelet_username, "field 'et_bracelet_username'", EditText.class);
        target.rg_bracelet_sex = Utils.findRequiredViewAsType(source, R.id.rg_bracelet_sex, "field 'rg_bracelet_sex'", RadioGroup.class);
        view9 = Utils.findRequiredView(source, R.id.tv_bracelet_birthday, "field 'tv_bracelet_birthday' and method 'onClickView'");
        target.tv_bracelet_birthday = Utils.castView(view9, R.id.tv_bracelet_birthday, "field 'tv_bracelet_birthday'", TextView.class);
        // The debouncing listener drops a click that arrives right after another one, so a double
        // tap does not open two dialogs or submit twice.
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.et_bracelet_height = Utils.findRequiredViewAsType(source, R.id.et_bracelet_height, "field 'et_bracelet_height'", EditText.class);
        target.et_bracelet_weight = Utils.findRequiredViewAsType(source, R.id.et_bracelet_weight, "field 'et_bracelet_weight'", EditText.class);
        view10 = Utils.findRequiredView(source, R.id.tv_bracelet_blood_type, "field 'tv_bracelet_blood_type' and method 'onClickView'");
        target.tv_bracelet_blood_type = Utils.castView(view10, R.id.tv_bracelet_blood_type, "field 'tv_bracelet_blood_type'", TextView.class);
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view11 = Utils.findRequiredView(source, R.id.tv_bracelet_bp_normal, "field 'tv_bracelet_bp_normal' and method 'onClickView'");
        target.tv_bracelet_bp_normal = Utils.castView(view11, R.id.tv_bracelet_bp_normal, "field 'tv_bracelet_bp_normal'", TextView.class);
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view12 = Utils.findRequiredView(source, R.id.tv_bracelet_bp_boundary, "field 'tv_bracelet_bp_boundary' and method 'onClickView'");
        target.tv_bracelet_bp_boundary = Utils.castView(view12, R.id.tv_bracelet_bp_boundary, "field 'tv_bracelet_bp_boundary'", TextView.class);
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view13 = Utils.findRequiredView(source, R.id.tv_bracelet_hr_boundary, "field 'tv_bracelet_hr_boundary' and method 'onClickView'");
        target.tv_bracelet_hr_boundary = Utils.castView(view13, R.id.tv_bracelet_hr_boundary, "field 'tv_bracelet_hr_boundary'", TextView.class);
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.sb_fall_warning = Utils.findRequiredViewAsType(source, R.id.sb_fall_warning, "field 'sb_fall_warning'", SwitchButton.class);
        target.et_bracelet_phone = Utils.findRequiredViewAsType(source, R.id.et_bracelet_phone, "field 'et_bracelet_phone'", EditText.class);
        // The submit button has no field in the activity; it is bound only for its click.
        view14 = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickView'");
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetBraceletInfoActivity target = this.target;
        // Unbinding a second time is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields and listeners drops the references between the views and the
        // activity.
        target.et_bracelet_username = null;
        target.rg_bracelet_sex = null;
        target.tv_bracelet_birthday = null;
        target.et_bracelet_height = null;
        target.et_bracelet_weight = null;
        target.tv_bracelet_blood_type = null;
        target.tv_bracelet_bp_normal = null;
        target.tv_bracelet_bp_boundary = null;
        target.tv_bracelet_hr_boundary = null;
        target.sb_fall_warning = null;
        target.et_bracelet_phone = null;

        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
        view11.setOnClickListener(null);
        view11 = null;
        view12.setOnClickListener(null);
        view12 = null;
        view13.setOnClickListener(null);
        view13 = null;
        view14.setOnClickListener(null);
        view14 = null;

        // The parent's bindings are released last, after this class's own.
        super.unbind();
    }
}
