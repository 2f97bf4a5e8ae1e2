/*
 * Binds the RecyclerView and the submit button of BraceletContactsActivity into its fields. Clicks
 * on the submit button and on the right title button go to onClickView through debouncing
 * listeners. The submit view is found once and used both as the button field and as a click
 * source. unbind clears the target first so a second call throws, then the fields and listeners,
 * and finally the parent's bindings.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class BraceletContactsActivity_ViewBinding extends TitleActivity_ViewBinding {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public BraceletContactsActivity target;

    public View submitView;

    public View scanView;

    @UiThread
    public BraceletContactsActivity_ViewBinding(BraceletContactsActivity target, View source) {
        // The TitleActivity bindings, which include the right title button found below, are made
        // before this class's own.
        super(target, source);

        this.target = target;

        target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
        submitView = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClickView'");
        // castView checks that the found view is a Button; it is the same object held in
        // submitView.
        target.btn_submit = Utils.castView(submitView, R.id.btn_submit, "field 'btn_submit'", Button.class);
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Here scanView holds ftv_right, the title button that switches the list into edit mode.
        scanView = Utils.findRequiredView(source, R.id.ftv_right, "method 'onClickView'");
        scanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the activity's fields be cleared after this.target is already null.
        BraceletContactsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContacts = null;
        target.btn_submit = null;

        // Listeners are removed so the views no longer reach the activity through the anonymous
        // listeners.
        submitView.setOnClickListener(null);
        submitView = null;
        scanView.setOnClickListener(null);
        scanView = null;

        super.unbind();
    }
}
