/*
 * Binds the feedback form's views into MineFeedbackActivity, sends the submit button's clicks to
 * the activity's onClick, and undoes all of it on unbind. The constructor runs the base title
 * binding first. It then looks up each view by id and casts it to the field's type, failing with
 * the quoted field description if a view is missing or has the wrong type. The submit view is kept
 * in its own field so unbind can detach its listener. unbind may run only once.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class MineFeedbackActivity_ViewBinding extends TitleActivity_ViewBinding {
  public MineFeedbackActivity target;

  /**
   * Kept apart from target.btnSubmit because unbind nulls the activity's fields but still has to
   * reach this view to clear its click listener.
   */
  public View submitView;

  @UiThread
  public MineFeedbackActivity_ViewBinding(MineFeedbackActivity target, View source) {
    super(target, source);
    this.target = target;

    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.rg_target = Utils.findRequiredViewAsType(source, R.id.rg_target, "field 'rg_target'", RadioGroup.class);
    target.et_subject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'et_subject'", EditText.class);
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    View view;
    // One lookup serves both the btnSubmit field and the click handler, which is why the failure
    // message names both.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFeedbackActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reply = null;
    target.rg_type = null;
    target.rg_target = null;
    target.et_subject = null;
    target.et_feedback = null;
    target.rvImage = null;
    target.btnSubmit = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;

    // This class's own fields are cleared first and the base title fields last.
    super.unbind();
  }
}
