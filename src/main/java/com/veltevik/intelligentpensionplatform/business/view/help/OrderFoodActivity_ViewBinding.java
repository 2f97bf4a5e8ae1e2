/*
 * Connects the six view fields and the two click handlers of OrderFoodActivity to its layout, on
 * top of what the TitleActivity binding sets up, and undoes both in unbind. The phone and order
 * views both route to the single onClick method, which tells them apart by view id.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;
import com.kunminx.linkage.LinkageRecyclerView;

public class OrderFoodActivity_ViewBinding extends TitleActivity_ViewBinding {
    public OrderFoodActivity target;

    /**
     * Kept so unbind can detach the click listeners set here.
     */
    public View viewEateryTel;
    public View viewOrder;

    @UiThread
    public OrderFoodActivity_ViewBinding(OrderFoodActivity target, View source) {
        // The base binding runs first, so the title views are bound before this class binds its
        // own.
        super(target, source);
        this.target = target;

        target.iv_eatery_logo = Utils.findRequiredViewAsType(source, R.id.iv_eatery_logo, "field 'iv_eatery_logo'", ImageView.class);
        target.tv_eatery_name = Utils.findRequiredViewAsType(source, R.id.tv_eatery_name, "field 'tv_eatery_name'", TextView.class);
        target.tv_eatery_time = Utils.findRequiredViewAsType(source, R.id.tv_eatery_time, "field 'tv_eatery_time'", TextView.class);
        target.tv_eatery_address = Utils.findRequiredViewAsType(source, R.id.tv_eatery_address, "field 'tv_eatery_address'", TextView.class);
        target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'linkage'", LinkageRecyclerView.class);
        target.tvtFoodSelected = Utils.findRequiredViewAsType(source, R.id.tvtFoodSelected, "field 'tvtFoodSelected'", TextView.class);

        // findRequiredView throws if the id is absent, and names the onClick method in its
        // message.
        viewEateryTel = Utils.findRequiredView(source, R.id.tv_eatery_tel, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive right after one is handled, so a fast
        // double tap does not call onClick twice.
        viewEateryTel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewOrder = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
        viewOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderFoodActivity target = this.target;
        // Throws on a second call, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_eatery_logo = null;
        target.tv_eatery_name = null;
        target.tv_eatery_time = null;
        target.tv_eatery_address = null;
        target.linkage = null;
        target.tvtFoodSelected = null;

        // Removing the listeners drops their references to target, so the views no longer hold the
        // activity.
        viewEateryTel.setOnClickListener(null);
        viewEateryTel = null;
        viewOrder.setOnClickListener(null);
        viewOrder = null;

        // The base unbind runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
