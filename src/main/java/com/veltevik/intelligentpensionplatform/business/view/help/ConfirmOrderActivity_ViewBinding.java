/*
 * Binds ConfirmOrderActivity with ButterKnife on top of the title-bar binding. Five view fields
 * are filled by id. The two tabs and the submit button all send debounced clicks to the single
 * onClick, which tells them apart by view id. unbind nulls the fields, removes the three listeners
 * and then calls the base unbind.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class ConfirmOrderActivity_ViewBinding extends TitleActivity_ViewBinding {
  public ConfirmOrderActivity target;

  public View tabLeftView;

  public View tabRightView;

  public View submitView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    // One lookup serves both the field and the click listener, so tabLeftView and tv_tab_left are
    // the same view. castView throws if that view is not a TextView.
    tabLeftView = Utils.findRequiredView(source, R.id.tv_tab_left, "field 'tv_tab_left' and method 'onClick'");
    target.tv_tab_left = Utils.castView(tabLeftView, R.id.tv_tab_left, "field 'tv_tab_left'", TextView.class);
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap produces one onClick.
    tabLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    tabRightView = Utils.findRequiredView(source, R.id.tv_tab_right, "field 'tv_tab_right' and method 'onClick'");
    target.tv_tab_right = Utils.castView(tabRightView, R.id.tv_tab_right, "field 'tv_tab_right'", TextView.class);
    tabRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_food_price = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'tv_food_price'", TextView.class);
    // Submit is bound for clicks only; no field holds it.
    submitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of touching fields that are
    // already cleared.
    this.target = null;

    target.ll_tab = null;
    target.tv_tab_left = null;
    target.tv_tab_right = null;
    target.ll_content = null;
    target.tv_food_price = null;

    tabLeftView.setOnClickListener(null);
    tabLeftView = null;
    tabRightView.setOnClickListener(null);
    tabRightView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base binding is cleared last, after this class's own views.
    super.unbind();
  }
}
