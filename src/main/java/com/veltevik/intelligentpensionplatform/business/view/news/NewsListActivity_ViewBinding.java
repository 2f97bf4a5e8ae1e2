/*
 * Butter Knife binding for NewsListActivity. After the base bindings it looks up the RecyclerView
 * and the SwipeToLoadLayout by id into the activity's fields; unbind clears them and throws if
 * called a second time.
 */
package com.veltevik.intelligentpensionplatform.business.view.news;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class NewsListActivity_ViewBinding extends TitleActivity_ViewBinding {

    public NewsListActivity target;

    @UiThread
    public NewsListActivity_ViewBinding(NewsListActivity target, View source) {
        super(target, source);
        this.target = target;
        // The RecyclerView's id is swipe_target, not the field name swipeTarget. Both lookups
        // throw if their view is missing or of another type.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    public void unbind() {
        NewsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        super.unbind();
    }
}
