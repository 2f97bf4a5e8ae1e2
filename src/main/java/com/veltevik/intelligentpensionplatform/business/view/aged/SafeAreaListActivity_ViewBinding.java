/*
 * Connects SafeAreaListActivity to its layout. Its constructor finds each required view by id,
 * stores it in the activity's fields, and sends clicks on the back button, the add row and the set
 * button to onClickView. unbind undoes all of this exactly once.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltevik.intelligentpensionplatform.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SafeAreaListActivity_ViewBinding implements Unbinder {
  public SafeAreaListActivity target;

  public View viewTvRestrictSet;

  public View viewLlAdd;

  public View viewIvBack;

  @UiThread
  public SafeAreaListActivity_ViewBinding(final SafeAreaListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_restrict_name = Utils.findRequiredViewAsType(source, R.id.tv_restrict_name, "field 'tv_restrict_name'", TextView.class);
    // tv_restrict_set is both a field and a click source. It is looked up once as a View, cast for
    // the field, and kept in viewTvRestrictSet so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_restrict_set, "field 'tv_restrict_set' and method 'onClickView'");
    target.tv_restrict_set = Utils.castView(view, R.id.tv_restrict_set, "field 'tv_restrict_set'", TextView.class);
    viewTvRestrictSet = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onClickView'");
    viewLlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeAreaListActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_restrict_name = null;
    target.tv_restrict_set = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // Listeners are removed so the views no longer keep references back into the activity.
    viewTvRestrictSet.setOnClickListener(null);
    viewTvRestrictSet = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlAdd.setOnClickListener(null);
    viewLlAdd = null;
  }
}
