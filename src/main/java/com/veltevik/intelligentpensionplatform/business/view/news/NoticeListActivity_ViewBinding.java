/*
 * Binds the RecyclerView and the SwipeToLoadLayout of NoticeListActivity on top of the parent
 * title binding, and clears both on unbind. A second unbind throws because target is already null.
 */
package com.veltevik.intelligentpensionplatform.business.view.news;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class NoticeListActivity_ViewBinding extends TitleActivity_ViewBinding {
  public NoticeListActivity target;

  @UiThread
  public NoticeListActivity_ViewBinding(NoticeListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required: a missing id or wrong view type throws here, before
    // initRecyclerView can use them.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    NoticeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    super.unbind();
  }
}
