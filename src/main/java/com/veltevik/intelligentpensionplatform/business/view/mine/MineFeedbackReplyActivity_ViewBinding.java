/*
 * Assigns MineFeedbackReplyActivity's header image, name, id-card text and info list from the
 * layout after the base title binding. unbind clears them, and it may run only once.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class MineFeedbackReplyActivity_ViewBinding extends TitleActivity_ViewBinding {
  public MineFeedbackReplyActivity target;

  @UiThread
  public MineFeedbackReplyActivity_ViewBinding(MineFeedbackReplyActivity target, View source) {
    super(target, source);
    this.target = target;

    // Required lookups: a missing view or a wrong type fails at bind time, and the quoted field
    // name identifies which one.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_idCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tv_idCard'", TextView.class);
    target.rvOrgInfo = Utils.findRequiredViewAsType(source, R.id.rv_org_info, "field 'rvOrgInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineFeedbackReplyActivity target = this.target;
    // A second unbind throws here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_name = null;
    target.tv_idCard = null;
    target.rvOrgInfo = null;

    // The base title fields are cleared last.
    super.unbind();
  }
}
