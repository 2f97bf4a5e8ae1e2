/*
 * ButterKnife binder for TitleActivity's title-bar and content fields. The constructor looks up
 * each view from the source view and assigns it to the target. unbind clears those fields and
 * drops the target reference, and may be called only once.
 */
package com.veltevik.intelligentpensionplatform.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dave.view.FontTextView;
import com.veltevik.intelligentpensionplatform.R;

public class TitleActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    public TitleActivity target;

    @UiThread
    public TitleActivity_ViewBinding(TitleActivity target, View source) {
        this.target = target;

        // Throws when the id is missing or the view has the wrong type; the field description is
        // used in that error message.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", RelativeLayout.class);
        target.ftv_left = Utils.findRequiredViewAsType(source, R.id.ftv_left, "field 'ftv_left'", FontTextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ftv_right = Utils.findRequiredViewAsType(source, R.id.ftv_right, "field 'ftv_right'", FontTextView.class);
        // v_divider is declared as a plain View, so no type check or cast is needed.
        target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TitleActivity target = this.target;
        // A second unbind call fails here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are nulled through the local copy.
        this.target = null;

        target.title_bar = null;
        target.ftv_left = null;
        target.tv_title = null;
        target.ftv_right = null;
        target.v_divider = null;
        target.fl_content = null;
    }
}
