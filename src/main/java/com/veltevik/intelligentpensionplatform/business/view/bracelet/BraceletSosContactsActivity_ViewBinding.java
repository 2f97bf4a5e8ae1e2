/*
 * Binds BraceletSosContactsActivity to its layout on top of the bindings done by the superclass.
 * It fills rvContacts and btn_submit and sends clicks on btn_submit and ftv_right to onClickView.
 * unbind clears these fields and listeners, then lets the superclass clear its own.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class BraceletSosContactsActivity_ViewBinding extends TitleActivity_ViewBinding {
  public BraceletSosContactsActivity target;

  public View submitView;

  public View rightView;

  @UiThread
  public BraceletSosContactsActivity_ViewBinding(final BraceletSosContactsActivity target,
      View source) {
    // The superclass binds its views first; this class only adds those from its own content
    // layout.
    super(target, source);

    this.target = target;

    View view;
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    // btn_submit is both a field and a click target, so the view is found once, cast to Button for
    // the field and kept in submitView for its listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClickView'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // ftv_right is looked up here only for its listener; onClickView turns that click into edit
    // mode.
    view = Utils.findRequiredView(source, R.id.ftv_right, "method 'onClickView'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BraceletSosContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContacts = null;
    target.btn_submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
    rightView.setOnClickListener(null);
    rightView = null;

    // super.unbind runs last, after this class has released its own views and listeners.
    super.unbind();
  }
}
