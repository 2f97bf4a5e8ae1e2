/*
 * Binds WarnNotifyListActivity's RecyclerView (id swipe_target) and SwipeToLoadLayout (id
 * swipeToLoadLayout) to its fields after the TitleActivity binding runs. On unbind it sets both to
 * null before calling the parent's unbind. Both ids come from the shared activity_notify_type_list
 * layout, so the lookups match those of the category screen.
 */
package com.veltevik.intelligentpensionplatform.business.view.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class WarnNotifyListActivity_ViewBinding extends TitleActivity_ViewBinding {
  private WarnNotifyListActivity target;

  @UiThread
  public WarnNotifyListActivity_ViewBinding(WarnNotifyListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either view is missing or has another type; the string names the field in the
    // error.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    WarnNotifyListActivity target = this.target;
    // Fails on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    // Both fields are cleared before the parent releases its own views.
    target.swipeToLoadLayout = null;

    super.unbind();
  }
}
