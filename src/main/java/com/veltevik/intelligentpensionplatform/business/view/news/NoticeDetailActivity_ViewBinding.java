/*
 * Binds five TextViews from the NoticeDetailActivity layout into the activity's fields, after the
 * parent binding has bound the shared title views. unbind clears them again and then lets the
 * parent clear its own. The binding can be released only once, because a second unbind finds
 * target already null and throws.
 */
package com.veltevik.intelligentpensionplatform.business.view.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class NoticeDetailActivity_ViewBinding extends TitleActivity_ViewBinding {
  public NoticeDetailActivity target;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view is not a
    // TextView, so a layout change surfaces here rather than as a later null dereference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvNewsFrom = Utils.findRequiredViewAsType(source, R.id.tvNewsFrom, "field 'tvNewsFrom'", TextView.class);
    target.tvNewsView = Utils.findRequiredViewAsType(source, R.id.tvNewsView, "field 'tvNewsView'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tvNewsTime, "field 'tvNewsTime'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvNewsFrom = null;
    target.tvNewsView = null;
    target.tvNewsTime = null;

    // Child fields are cleared before the parent's, which reverses the order the constructor bound
    // them in.
    super.unbind();
  }
}
