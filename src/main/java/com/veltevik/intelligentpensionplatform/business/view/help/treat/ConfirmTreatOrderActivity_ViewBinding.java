/*
 * Connects ConfirmTreatOrderActivity to its layout. After the parent binding runs, the constructor
 * fills ll_content and tv_food_price and routes taps on btn_submit to onClick; unbind undoes this
 * and then hands off to the parent.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.treat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class ConfirmTreatOrderActivity_ViewBinding extends TitleActivity_ViewBinding {
  public ConfirmTreatOrderActivity target;

  public View submitView;

  @UiThread
  public ConfirmTreatOrderActivity_ViewBinding(final ConfirmTreatOrderActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_food_price = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'tv_food_price'", TextView.class);
    // Kept in a field so unbind can detach its listener; the lookup throws if btn_submit is
    // missing.
    submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    // The debouncing listener ignores further taps until the previous one has been processed, so a
    // quick double tap is handled once.
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmTreatOrderActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.tv_food_price = null;

    submitView.setOnClickListener(null);
    submitView = null;

    // Parent bindings are cleared last, after this class's own view fields.
    super.unbind();
  }
}
