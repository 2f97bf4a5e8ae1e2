/*
 * Wires the four buttons of the agreement dialog to its onClickView and later removes those links.
 * No button is stored on the dialog; each one is kept in a field here only so unbind can detach
 * its listener. All four buttons share one handler, which the dialog tells apart by view id.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;

public class AgreementDialog_ViewBinding implements Unbinder {
  public AgreementDialog target;

  /**
   * Each of these four fields holds one button, used only by unbind.
   */
  public View viewAgreement;

  public View viewPrivacy;

  public View viewCancel;

  public View viewAgree;

  @UiThread
  public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming onClickView, if the id is missing from the dialog's layout.
    view = Utils.findRequiredView(source, R.id.btn_view_agreement, "method 'onClickView'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_privacy, "method 'onClickView'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickView'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onClickView'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target marks the binding as released; a second call throws instead of touching the
    // listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener ends the button's reference back to the dialog.
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
