/*
 * Binds SubsidyCheckAgedActivity's ID field and check button by id. Clicks on both the check and
 * scan buttons go to the activity's onClick through debouncing listeners, so one switch handles
 * both. unbind clears these fields and listeners and then calls the parent's unbind; calling it a
 * second time throws.
 */
package com.veltevik.intelligentpensionplatform.business.view.subsidy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class SubsidyCheckAgedActivity_ViewBinding extends TitleActivity_ViewBinding {
  public SubsidyCheckAgedActivity target;

  public View checkView;

  public View cardScanView;

  @UiThread
  public SubsidyCheckAgedActivity_ViewBinding(SubsidyCheckAgedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    View view;
    // The check button is both stored in the activity and given a click listener, so one lookup
    // serves both and castView then types it as a Button.
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btn_check' and method 'onClick'");
    target.btn_check = Utils.castView(view, R.id.btn_check, "field 'btn_check'", Button.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scan button is held only here, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_card_scan, "method 'onClick'");
    cardScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubsidyCheckAgedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_id_card = null;
    target.btn_check = null;

    checkView.setOnClickListener(null);
    checkView = null;
    cardScanView.setOnClickListener(null);
    cardScanView = null;

    super.unbind();
  }
}
