/*
 * Connects the views of an insurance-info form layout to the fields of its activity, sends clicks
 * on the submit button to the activity's onClick, and undoes all of this on unbind. The
 * constructor lets the parent binding do its own lookups first, then fills each field by id from
 * the source view. It keeps the submit button so unbind can detach its listener. unbind may run
 * only once: it clears the activity's fields, drops the listener, and only then hands off to the
 * parent's unbind.
 */
package com.veltevik.intelligentpensionplatform.business.view.insurance;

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

public class InsuranceSubmitInfoActivity_ViewBinding extends TitleActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity's fields; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  public InsuranceSubmitInfoActivity target;

  /**
   * Kept only so unbind can remove the button's click listener without looking the button up
   * again.
   */
  public View viewSubmit;

  @UiThread
  public InsuranceSubmitInfoActivity_ViewBinding(final InsuranceSubmitInfoActivity target,
                                                 View source) {
    // The parent runs first so the base title-bar bindings exist before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type, so a layout mismatch shows up here rather than as a later null.
    target.et_aged_name = Utils.findRequiredViewAsType(source, R.id.et_aged_name, "field 'et_aged_name'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    target.et_community = Utils.findRequiredViewAsType(source, R.id.et_community, "field 'et_community'", EditText.class);
    target.spinner_subsidy_type = Utils.findRequiredViewAsType(source, R.id.spinner_subsidy_type, "field 'spinner_subsidy_type'", AppCompatSpinner.class);
    target.rg_insurance_type = Utils.findRequiredViewAsType(source, R.id.rg_insurance_type, "field 'rg_insurance_type'", RadioGroup.class);
    target.spinner_area_name = Utils.findRequiredViewAsType(source, R.id.spinner_area_name, "field 'spinner_area_name'", AppCompatSpinner.class);
    target.rg_town = Utils.findRequiredViewAsType(source, R.id.rg_town, "field 'rg_town'", RadioGroup.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    // The button is not stored on the activity; only its click is bound, and the string names the
    // method in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_submit_info, "method 'onClick'");
    viewSubmit = view;
    // The debouncing listener suppresses clicks that follow one another in quick succession, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceSubmitInfoActivity target = this.target;
    // The target is copied into a local so the field can be cleared before the activity's fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_aged_name = null;
    target.et_idcard = null;
    target.et_phone = null;
    target.rg_sex = null;
    target.et_community = null;
    target.spinner_subsidy_type = null;
    target.rg_insurance_type = null;
    target.spinner_area_name = null;
    target.rg_town = null;
    target.et_remarks = null;
    target.rvImage = null;

    // Removing the listener ends the reference from the button, through the anonymous class, back
    // to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    // The parent unbinds last, after this class has released its own bindings.
    super.unbind();
  }
}
