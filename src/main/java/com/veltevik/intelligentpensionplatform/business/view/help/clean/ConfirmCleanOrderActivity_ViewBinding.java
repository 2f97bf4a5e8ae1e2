/*
 * Binds ConfirmCleanOrderActivity's content and price views and its submit button, on top of the
 * title bindings set up by the superclass constructor. Taps on the submit view go through a
 * debouncing listener to onClick. unbind clears this class's fields and listener first, throws if
 * called a second time, and then lets the superclass release the title bindings.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.clean;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class ConfirmCleanOrderActivity_ViewBinding extends TitleActivity_ViewBinding {
  public ConfirmCleanOrderActivity target;

  public View viewBtnSubmit;

  @UiThread
  public ConfirmCleanOrderActivity_ViewBinding(final ConfirmCleanOrderActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_food_price = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'tv_food_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmCleanOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.tv_food_price = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    // Called last so the superclass releases its title bindings only after this class has cleared
    // its own.
    super.unbind();
  }
}
