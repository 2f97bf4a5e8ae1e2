/*
 * Assigns MineFeedbackListActivity's list and pull-to-refresh container from the layout after the
 * base title binding, and clears both on unbind.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class MineFeedbackListActivity_ViewBinding extends TitleActivity_ViewBinding {
  public MineFeedbackListActivity target;

  @UiThread
  public MineFeedbackListActivity_ViewBinding(MineFeedbackListActivity target, View source) {
    super(target, source);
    this.target = target;

    // Required lookups: a missing view, or one of the wrong type, fails here with the quoted field
    // name rather than later at first use.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    MineFeedbackListActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // The base title fields are cleared after this class's own.
    super.unbind();
  }
}
