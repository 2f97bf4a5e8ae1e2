/*
 * Connects the activity to its layout. It looks up the ID field and routes clicks on the search
 * and scan buttons to the activity's onClick. unbind undoes this before the base title binding is
 * released.
 */
package com.veltevik.intelligentpensionplatform.business.view.insurance;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class InsuranceCheckAgedActivity_ViewBinding extends TitleActivity_ViewBinding {
    public InsuranceCheckAgedActivity target;

    @UiThread
    public InsuranceCheckAgedActivity_ViewBinding(InsuranceCheckAgedActivity target, View source) {
        // The base binding runs first, so the title views are bound before this screen's own
        // views.
        super(target, source);

        this.target = target;

        target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        this.btnSearch = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps sends at most one
        // search or scan.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
        this.btnScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    public View btnSearch;
    public View btnScan;

    @Override
    public void unbind() {
        InsuranceCheckAgedActivity target = this.target;

        // Calling unbind twice fails loudly instead of silently acting on cleared fields.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.et_id_card = null;
        // Removing the listeners drops their reference to the activity, so the views no longer
        // hold the activity after unbinding.
        this.btnSearch.setOnClickListener(null);
        this.btnSearch = null;
        this.btnScan.setOnClickListener(null);
        this.btnScan = null;

        // The base is unbound last, the reverse of the constructor's order.
        super.unbind();
    }
}
