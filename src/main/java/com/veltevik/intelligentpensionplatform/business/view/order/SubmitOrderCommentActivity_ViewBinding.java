/*
 * Connects SubmitOrderCommentActivity to its layout. The constructor finds the picture grid,
 * comment box and rating bar by id and stores them in the activity's fields. It also routes
 * submit-button clicks to the activity's onClick through a debouncing listener. unbind clears
 * those fields and the click listener, then lets the parent release its own views; a second call
 * throws.
 */
package com.veltevik.intelligentpensionplatform.business.view.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class SubmitOrderCommentActivity_ViewBinding extends TitleActivity_ViewBinding {
  public SubmitOrderCommentActivity target;

  public View submitView;

  @UiThread
  public SubmitOrderCommentActivity_ViewBinding(SubmitOrderCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    View view;
    // The button is not stored in the activity; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitOrderCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImage = null;
    target.et_comment = null;
    target.ratingBar = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
