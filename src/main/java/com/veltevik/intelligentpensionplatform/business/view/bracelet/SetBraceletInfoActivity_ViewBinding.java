/*
 * Connects SetBraceletInfoActivity's annotated fields and click handler to the inflated layout.
 * The constructor looks up each view by id and fails if a view is missing or of the wrong type. It
 * stores each view into the activity and attaches listeners that forward clicks to onClickView for
 * the five labels and the submit button. unbind reverses this by clearing the activity's view
 * fields and the listeners, and it may be called only once.
 */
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

public class SetBraceletInfoActivity_ViewBinding extends TitleActivity_ViewBinding {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public SetBraceletInfoActivity target;

    /**
     * Clickable views are kept here as well, so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    public View viewTvBraceletBirthday;

    public View viewTvBraceletBloodType;

    public View viewTvBraceletBpNormal;

    public View viewTvBraceletBpBoundary;

    public View viewTvBraceletHrBoundary;

    public View viewBtnSubmit;

    @UiThread
    public SetBraceletInfoActivity_ViewBinding(final SetBraceletInfoActivity target, View source) {
        // The parent binding handles the views declared for TitleActivity before this class binds
        // its own.
        super(target, source);

        this.target = target;

        target.et_bracelet_username = Utils.findRequiredViewAsType(source, R.id.et_bracelet_username, "field 'et_bracelet_username'", EditText.class);
        target.rg_bracelet_sex = Utils.findRequiredViewAsType(source, R.id.rg_bracelet_sex, "field 'rg_bracelet_sex'", RadioGroup.class);
        // A view that is both a field and a click source is found once as a plain View and then
        // cast, so the same object receives the listener.
        viewTvBraceletBirthday = Utils.findRequiredView(source, R.id.tv_bracelet_birthday, "field 'tv_bracelet_birthday' and method 'onClickView'");
        target.tv_bracelet_birthday = Utils.castView(viewTvBraceletBirthday, R.id.tv_bracelet_birthday, "field 'tv_bracelet_birthday'", TextView.class);
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
        // dialogs or submit twice.
        viewTvBraceletBirthday.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.et_bracelet_height = Utils.findRequiredViewAsType(source, R.id.et_bracelet_height, "field 'et_bracelet_height'", EditText.class);
        target.et_bracelet_weight = Utils.findRequiredViewAsType(source, R.id.et_bracelet_weight, "field 'et_bracelet_weight'", EditText.class);
        viewTvBraceletBloodType = Utils.findRequiredView(source, R.id.tv_bracelet_blood_type, "field 'tv_bracelet_blood_type' and method 'onClickView'");
        target.tv_bracelet_blood_type = Utils.castView(viewTvBraceletBloodType, R.id.tv_bracelet_blood_type, "field 'tv_bracelet_blood_type'", TextView.class);
        viewTvBraceletBloodType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        viewTvBraceletBpNormal = Utils.findRequiredView(source, R.id.tv_bracelet_bp_normal, "field 'tv_bracelet_bp_normal' and method 'onClickView'");
        target.tv_bracelet_bp_normal = Utils.castView(viewTvBraceletBpNormal, R.id.tv_bracelet_bp_normal, "field 'tv_bracelet_bp_normal'", TextView.class);
        viewTvBraceletBpNormal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        viewTvBraceletBpBoundary = Utils.findRequiredView(source, R.id.tv_bracelet_bp_boundary, "field 'tv_bracelet_bp_boundary' and method 'onClickView'");
        target.tv_bracelet_bp_boundary = Utils.castView(viewTvBraceletBpBoundary, R.id.tv_bracelet_bp_boundary, "field 'tv_bracelet_bp_boundary'", TextView.class);
        viewTvBraceletBpBoundary.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        viewTvBraceletHrBoundary = Utils.findRequiredView(source, R.id.tv_bracelet_hr_boundary, "field 'tv_bracelet_hr_boundary' and method 'onClickView'");
        target.tv_bracelet_hr_boundary = Utils.castView(viewTvBraceletHrBoundary, R.id.tv_bracelet_hr_boundary, "field 'tv_bracelet_hr_boundary'", TextView.class);
        viewTvBraceletHrBoundary.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.sb_fall_warning = Utils.findRequiredViewAsType(source, R.id.sb_fall_warning, "field 'sb_fall_warning'", SwitchButton.class);
        target.et_bracelet_phone = Utils.findRequiredViewAsType(source, R.id.et_bracelet_phone, "field 'et_bracelet_phone'", EditText.class);
        // The submit button has no field in the activity; it is looked up only to receive the
        // listener, and its id reaches onClickView as btn_submit.
        viewBtnSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickView'");
        viewBtnSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetBraceletInfoActivity target = this.target;
        // A second unbind call throws here instead of failing later on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the guard above trip on any later call.
        this.target = null;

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

        // Removing the listeners stops the views from holding the activity through the forwarding
        // listeners.
        viewTvBraceletBirthday.setOnClickListener(null);
        viewTvBraceletBirthday = null;
        viewTvBraceletBloodType.setOnClickListener(null);
        viewTvBraceletBloodType = null;
        viewTvBraceletBpNormal.setOnClickListener(null);
        viewTvBraceletBpNormal = null;
        viewTvBraceletBpBoundary.setOnClickListener(null);
        viewTvBraceletBpBoundary = null;
        viewTvBraceletHrBoundary.setOnClickListener(null);
        viewTvBraceletHrBoundary = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;

        // Parent bindings are released last, after this class has released its own.
        super.unbind();
    }
}
