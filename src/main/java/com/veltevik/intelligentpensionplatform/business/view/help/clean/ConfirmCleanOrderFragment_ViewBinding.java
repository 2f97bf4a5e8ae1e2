/*
 * Connects a ConfirmCleanOrderFragment to its layout. The constructor looks up each view by id in
 * source, stores it in the fragment's matching field, and sends clicks on the remark text and on
 * the elder, time and money rows to onViewClicked. unbind reverses this by clearing the fragment's
 * view fields and removing the four click listeners; it may run only once per binding.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.clean;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.veltevik.intelligentpensionplatform.R;

public class ConfirmCleanOrderFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the binding is already
     * released.
     */
    private ConfirmCleanOrderFragment target;

    /**
     * These views are kept so unbind can detach their click listeners.
     */
    private View remarksView;
    private View selectAgedView;
    private View selectTimeView;
    private View selectMoneyView;
    @UiThread
    public ConfirmCleanOrderFragment_ViewBinding(final ConfirmCleanOrderFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a view of the wrong type makes the lookup
        // throw, and the quoted text names the field in the message.
        target.tv_aged_address = Utils.findRequiredViewAsType(source, R.id.tv_aged_address, "field 'tv_aged_address'", TextView.class);
        target.tv_aged_name = Utils.findRequiredViewAsType(source, R.id.tv_aged_name, "field 'tv_aged_name'", TextView.class);
        target.tv_aged_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_aged_phoneNum, "field 'tv_aged_phoneNum'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.spinner_item = Utils.findRequiredViewAsType(source, R.id.spinner_item, "field 'spinner_item'", AppCompatSpinner.class);
        target.ll_options = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'll_options'", LinearLayout.class);
        target.option_labels = Utils.findRequiredViewAsType(source, R.id.option_labels, "field 'option_labels'", LabelsView.class);
        target.tv_eatery_name = Utils.findRequiredViewAsType(source, R.id.tv_eatery_name, "field 'tv_eatery_name'", TextView.class);
        target.tv_food_price = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'tv_food_price'", TextView.class);
        // tv_remarks is both a bound field and a click source, so it is found once, cast for the
        // field and kept in remarksView for its listener.
        view = Utils.findRequiredView(source, R.id.tv_remarks, "field 'tv_remarks' and method 'onViewClicked'");
        target.tv_remarks = Utils.castView(view, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
        remarksView = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just
        // handled, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_subsidy_price = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_price, "field 'tv_subsidy_price'", TextView.class);
        target.tv_meal_type = Utils.findRequiredViewAsType(source, R.id.tv_meal_type, "field 'tv_meal_type'", TextView.class);
        // This row has no field and only its click is bound, like the time and money rows below.
        view = Utils.findRequiredView(source, R.id.ll_select_aged, "method 'onViewClicked'");
        selectAgedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'onViewClicked'");
        selectTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_money, "method 'onViewClicked'");
        selectMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmCleanOrderFragment target = this.target;
        // Nulling target first makes a second call throw instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the views, so it no longer points at a released
        // layout.
        target.tv_aged_address = null;
        target.tv_aged_name = null;
        target.tv_aged_phoneNum = null;
        target.tv_time = null;
        target.spinner_item = null;
        target.ll_options = null;
        target.option_labels = null;
        target.tv_eatery_name = null;
        target.tv_food_price = null;
        target.tv_remarks = null;
        target.tv_subsidy_price = null;
        target.tv_meal_type = null;

        // Removing the listeners breaks the link from the views back to the fragment, which each
        // anonymous listener holds through target.
        remarksView.setOnClickListener(null);
        remarksView = null;
        selectAgedView.setOnClickListener(null);
        selectAgedView = null;
        selectTimeView.setOnClickListener(null);
        selectTimeView = null;
        selectMoneyView.setOnClickListener(null);
        selectMoneyView = null;
    }
}
