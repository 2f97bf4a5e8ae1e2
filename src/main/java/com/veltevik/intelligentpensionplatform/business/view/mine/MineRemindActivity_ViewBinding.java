/*
 * Assigns MineRemindActivity's three reminder switches from the layout after the base title
 * binding, and clears them on unbind, which may run only once.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;
import com.kyleduo.switchbutton.SwitchButton;

public class MineRemindActivity_ViewBinding extends TitleActivity_ViewBinding {
  public MineRemindActivity target;

  @UiThread
  public MineRemindActivity_ViewBinding(MineRemindActivity target, View source) {
    super(target, source);
    this.target = target;

    // Required lookups: a missing switch, or a view that is not a SwitchButton, fails at bind time
    // with the quoted field name.
    target.sbSystemRemind = Utils.findRequiredViewAsType(source, R.id.sb_system_remind, "field 'sbSystemRemind'", SwitchButton.class);
    target.sbTaskRemind = Utils.findRequiredViewAsType(source, R.id.sb_task_remind, "field 'sbTaskRemind'", SwitchButton.class);
    target.sbVoice = Utils.findRequiredViewAsType(source, R.id.sb_voice, "field 'sbVoice'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    MineRemindActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbSystemRemind = null;
    target.sbTaskRemind = null;
    target.sbVoice = null;

    // The base title fields are cleared after the switches.
    super.unbind();
  }
}
