/*
 * Binds the address list screen with ButterKnife. The title-bar base binding runs first, then the
 * constructor stores the recycler view and swipe-to-load layout into the activity's fields and
 * sends debounced taps on the add-address button to onClickView. unbind detaches that listener and
 * nulls the fields before the base binding clears its own views.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class AddressListActivity_ViewBinding extends TitleActivity_ViewBinding {
  public AddressListActivity target;

  public View clickableView;

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The add-address button has no field, so its view is kept here only so that unbind can remove
    // its listener.
    clickableView = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onClickView'");
    clickableView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    clickableView.setOnClickListener(null);
    clickableView = null;

    super.unbind();
  }
}
