/*
 * Extends the title-bar binding with this screen's content container, price label and confirm
 * button, and routes confirm clicks to onClick. unbind clears these before letting the parent
 * clear the title-bar views.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.bath;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class ConfirmBathOrderActivity_ViewBinding extends TitleActivity_ViewBinding {

  public ConfirmBathOrderActivity target;

  public View confirmView;

  @UiThread
  public ConfirmBathOrderActivity_ViewBinding(final ConfirmBathOrderActivity target, View source) {
    // super runs first, so the inherited title-bar views are bound before this screen's own views.
    super(target, source);
    this.target = target;

    View view;
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_food_price = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'tv_food_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_view, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmBathOrderActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.tv_food_price = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    // Called last, so the parent releases its references after this class has cleared its own.
    super.unbind();
  }
}
