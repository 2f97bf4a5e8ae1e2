/*
 * Connects AddGuardianActivity's fields to the views of its layout and routes the submit button to
 * onClickView, after the TitleActivity_ViewBinding parent binds its own views. unbind reverses
 * this: it nulls each field, detaches the button listener, then calls the parent's unbind; a
 * second call throws.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class AddGuardianActivity_ViewBinding extends TitleActivity_ViewBinding {
    /**
     * Non-null while bound; unbind treats null as a repeat call.
     */
    public AddGuardianActivity target;
    /**
     * Kept so unbind can remove the click listener set on it.
     */
    public View submitView;

    @UiThread
    public AddGuardianActivity_ViewBinding(AddGuardianActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so a layout mismatch fails at bind time rather than as a
        // later null.
        target.spinner_aged = Utils.findRequiredViewAsType(source, R.id.spinner_aged, "field 'spinner_aged'", AppCompatSpinner.class);
        target.et_guardian_name = Utils.findRequiredViewAsType(source, R.id.et_guardian_name, "field 'et_guardian_name'", EditText.class);
        target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
        target.rg_relation = Utils.findRequiredViewAsType(source, R.id.rg_relation, "field 'rg_relation'", RadioGroup.class);
        target.et_relation_name = Utils.findRequiredViewAsType(source, R.id.et_relation_name, "field 'et_relation_name'", EditText.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
        target.rvImage1 = Utils.findRequiredViewAsType(source, R.id.rvImage1, "field 'rvImage1'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickView'");
        submitView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has passed on,
        // so a fast double tap does not start checkAndSubmit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddGuardianActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.spinner_aged = null;
        target.et_guardian_name = null;
        target.et_idcard = null;
        target.et_phone = null;
        target.rg_sex = null;
        target.rg_relation = null;
        target.et_relation_name = null;
        target.rvImage = null;
        target.rvImage1 = null;
        
        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
