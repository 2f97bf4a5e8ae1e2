/*
 * Butter Knife binding for NewsDetailActivity. The constructor binds the base views, then looks up
 * the five detail text views by id into the activity's fields; unbind clears them after checking
 * it has not already run.
 */
package com.veltevik.intelligentpensionplatform.business.view.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class NewsDetailActivity_ViewBinding extends TitleActivity_ViewBinding {

    public NewsDetailActivity target;

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws if the id is missing or the view is not a TextView, so the inflated
        // layout must contain all five. NoticeDetailActivity uses the same layout and ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvNewsFrom = Utils.findRequiredViewAsType(source, R.id.tvNewsFrom, "field 'tvNewsFrom'", TextView.class);
        target.tvNewsView = Utils.findRequiredViewAsType(source, R.id.tvNewsView, "field 'tvNewsView'", TextView.class);
        target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tvNewsTime, "field 'tvNewsTime'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsDetailActivity target = this.target;
        // A second unbind throws rather than passing silently, because the first call sets target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvNewsFrom = null;
        target.tvNewsView = null;
        target.tvNewsTime = null;
        super.unbind();
    }
}
