/*
 * Finds the dialog's ID field, radio group and two buttons in the given view and stores them in
 * the dialog's fields. unbind clears those fields again. Each lookup fails with an error naming
 * the field if the view is missing or of the wrong type.
 */
package com.veltevik.intelligentpensionplatform.business.view.insurance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;

public class InsuranceFaceDialog_ViewBinding implements Unbinder {
    public InsuranceFaceDialog target;

    @UiThread
    public InsuranceFaceDialog_ViewBinding(InsuranceFaceDialog target, View source) {
        // The target is kept so that unbind can clear its fields later and tell whether unbind has
        // already run.
        this.target = target;

        target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
        target.rg_insurance = Utils.findRequiredViewAsType(source, R.id.rg_insurance, "field 'rg_insurance'", RadioGroup.class);
        target.btn_gather = Utils.findRequiredViewAsType(source, R.id.btn_gather, "field 'btn_gather'", Button.class);
        target.btn_approve = Utils.findRequiredViewAsType(source, R.id.btn_approve, "field 'btn_approve'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InsuranceFaceDialog target = this.target;

        // A second unbind throws, because target was set to null by the first.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // No listeners are removed here, because this binding sets none; the dialog attaches its
        // own in initViews.
        target.et_idcard = null;
        target.rg_insurance = null;
        target.btn_gather = null;
        target.btn_approve = null;
    }
}
