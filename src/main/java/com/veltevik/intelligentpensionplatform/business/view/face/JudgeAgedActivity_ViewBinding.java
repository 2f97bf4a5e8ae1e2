/*
 * Wires JudgeAgedActivity's views. It fills et_aged_idcard from the layout and sends clicks on
 * btn_verify through a debouncing listener to onClickView. unbind reverses this by clearing the
 * field and the listener. It nulls target on its first call, so a second call throws.
 */
package com.veltevik.intelligentpensionplatform.business.view.face;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class JudgeAgedActivity_ViewBinding extends TitleActivity_ViewBinding {
  public JudgeAgedActivity target;

  public View viewVerify;

  @UiThread
  public JudgeAgedActivity_ViewBinding(final JudgeAgedActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not an EditText.
    target.et_aged_idcard = Utils.findRequiredViewAsType(source, R.id.et_aged_idcard, "field 'et_aged_idcard'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'onClickView'");
    viewVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    JudgeAgedActivity target = this.target;
    // A null target marks bindings that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_aged_idcard = null;

    viewVerify.setOnClickListener(null);
    viewVerify = null;

    super.unbind();
  }
}
