/*
 * Looks up the swipe list and its refresh container in the layout and stores them in
 * BraceletWarningListActivity, after the superclass has bound its own views. unbind clears both
 * fields, may run only once, and then calls the superclass. No click listeners are set here.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class BraceletWarningListActivity_ViewBinding extends TitleActivity_ViewBinding {
  public BraceletWarningListActivity target;

  @UiThread
  public BraceletWarningListActivity_ViewBinding(BraceletWarningListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    BraceletWarningListActivity target = this.target;
    // A second call throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    super.unbind();
  }
}
