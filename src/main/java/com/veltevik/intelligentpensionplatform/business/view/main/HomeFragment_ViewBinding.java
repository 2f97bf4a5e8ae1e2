/*
 * Binds the home screen's views to a HomeFragment. The constructor looks up each required view in
 * the given root and stores seven of them in the fragment's fields. It also attaches debounced
 * click listeners to eleven views, and each listener forwards the clicked view to
 * fragment.onViewClicked. The clickable views are kept here so that unbind can detach their
 * listeners. unbind may run at most once after construction: it clears the fragment's fields,
 * removes the listeners and drops every reference.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dave.view.FontTextView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.veltevik.intelligentpensionplatform.R;
import com.youth.banner.Banner;
import com.zaaach.transformerslayout.TransformersLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value marks the bindings as already
     * cleared, which makes a second unbind throw.
     */
    public HomeFragment fragment;
    /**
     * Clickable views that are also stored in fragment fields, held so that unbind can remove
     * their listeners.
     */
    public View handleGuideView;
    public View hotNewsView;
    public View notifyView;

    /**
     * Clickable views with no matching fragment field, held only so that unbind can detach their
     * listeners.
     */
    public View viewIvNoticeMore;
    public View viewIvScan;
    public View viewIvHeplBath;
    public View viewIvOrders;
    public View viewTvToFitness;
    public View viewIvOrdersSign;
    public View viewIvHeplEat;
    public View viewIvOrdersCheck;

    /**
     * Touches views, so it must run on the UI thread. view is the root searched for every id, and
     * a required view that is not found makes the lookup throw, with the given description in the
     * message.
     */
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment fragment, View view) {
        this.fragment = fragment;
        // The view is found once and then cast, so the same instance serves both the FontTextView
        // field and the click listener.
        View notifyView = Utils.findRequiredView(view,
                R.id.ftv_notify,
                "field 'ftv_notify' and method 'onViewClicked'");
        // castView checks the type and fails with the field description if the found view is not a
        // FontTextView.
        fragment.ftv_notify = Utils.castView(
                notifyView,
                R.id.ftv_notify,
                "field 'ftv_notify'",
                FontTextView.class);
        this.notifyView = notifyView;
        // Every listener in this constructor has the same body, so onViewClicked receives
        // whichever of the eleven views was clicked. DebouncingOnClickListener drops rapid repeat
        // clicks before doClick runs.
        this.notifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onViewClicked(view2);
            }
        });
        // tf_menu, mvNotice and banner are bound without listeners. findRequiredViewAsType does
        // the lookup and the cast in one call.
        fragment.tf_menu = Utils.findRequiredViewAsType(view,
                R.id.tf_menu,
                "field 'tf_menu'",
                TransformersLayout.class);
        fragment.mvNotice = Utils.findRequiredViewAsType(view,
                R.id.mvNotice,
                "field 'mvNotice'",
                MarqueeView.class);
        fragment.banner = Utils.findRequiredViewAsType(view,
                R.id.banner,
                "field 'banner'",
                Banner.class);
        View hotNewsView = Utils.findRequiredView(view,
                R.id.tv_hot_news,
                "field 'tv_hot_news' and method 'onViewClicked'");
        fragment.tv_hot_news = Utils.castView(
                hotNewsView,
                R.id.tv_hot_news,
                "field 'tv_hot_news'",
                TextView.class);
        this.hotNewsView = hotNewsView;
        this.hotNewsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onViewClicked(view2);
            }
        });
        View handleGuideView = Utils.findRequiredView(view,
                R.id.tv_handle_guide,
                "field 'tv_handle_guide' and method 'onViewClicked'");
        fragment.tv_handle_guide = Utils.castView(
                handleGuideView,
                R.id.tv_handle_guide,
                "field 'tv_handle_guide'",
                TextView.class);
        this.handleGuideView = handleGuideView;
        this.handleGuideView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onViewClicked(view2);
            }
        });
        // rv_news only gets a field, and no click handling is wired for it here.
        fragment.rv_news = Utils.findRequiredViewAsType(view,
                R.id.rv_news,
                "field 'rv_news'",
                RecyclerView.class);
                
        // From here on, the views are needed only for their click handlers, so each description
        // names the method and no field.
        viewIvScan = Utils.findRequiredView(view, R.id.iv_scan, "method 'onViewClicked'");
        viewIvScan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onViewClicked(view2);
            }
        });
        viewTvToFitness = Utils.findRequiredView(view, R.id.tv_to_fitness, "method 'onViewClicked'");
        viewTvToFitness.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onViewClicked(view2);
            }
        });
        viewIvHeplEat = Utils.findRequiredView(view, R.id.iv_hepl_eat, "method 'onViewClicked'");
        viewIvHeplEat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onViewClicked(view2);
            }
        });
        viewIvHeplBath = Utils.findRequiredView(view, R.id.iv_hepl_bath, "method 'onViewClicked'");
        viewIvHeplBath.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onViewClicked(view2);
            }
        });
        viewIvNoticeMore = Utils.findRequiredView(view, R.id.iv_notice_more, "method 'onViewClicked'");
        viewIvNoticeMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onViewClicked(view2);
            }
        });
        viewIvOrders = Utils.findRequiredView(view, R.id.iv_orders, "method 'onViewClicked'");
        viewIvOrders.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onViewClicked(view2);
            }
        });
        viewIvOrdersSign = Utils.findRequiredView(view, R.id.iv_orders_sign, "method 'onViewClicked'");
        viewIvOrdersSign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onViewClicked(view2);
            }
        });
        viewIvOrdersCheck = Utils.findRequiredView(view, R.id.iv_orders_check, "method 'onViewClicked'");
        viewIvOrdersCheck.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onViewClicked(view2);
            }
        });
    }

    /**
     * Releases the bindings and may be called only once per binding. Because of CallSuper, any
     * override must call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment fragment = this.fragment;
        // A second call finds fragment null and throws instead of touching the views again.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the stored fragment first marks the binding as released before the fields are
        // reset.
        this.fragment = null;
        // The fragment's seven bound fields are nulled, so it holds no views after unbind.
        fragment.ftv_notify = null;
        fragment.tf_menu = null;
        fragment.mvNotice = null;
        fragment.banner = null;
        fragment.tv_hot_news = null;
        fragment.tv_handle_guide = null;
        fragment.rv_news = null;
        // Each listener is removed before its reference is dropped, so the view no longer holds a
        // listener that captures the fragment.
        this.notifyView.setOnClickListener(null);
        this.notifyView = null;
        this.hotNewsView.setOnClickListener(null);
        this.hotNewsView = null;
        this.handleGuideView.setOnClickListener(null);
        this.handleGuideView = null;

        this.viewIvScan.setOnClickListener(null);
        this.viewIvScan = null;
        this.viewTvToFitness.setOnClickListener(null);
        this.viewTvToFitness = null;
        this.viewIvHeplEat.setOnClickListener(null);
        this.viewIvHeplEat = null;
        this.viewIvHeplBath.setOnClickListener(null);
        this.viewIvHeplBath = null;
        this.viewIvNoticeMore.setOnClickListener(null);
        this.viewIvNoticeMore = null;
        this.viewIvOrders.setOnClickListener(null);
        this.viewIvOrders = null;
        this.viewIvOrdersSign.setOnClickListener(null);
        this.viewIvOrdersSign = null;
        this.viewIvOrdersCheck.setOnClickListener(null);
        this.viewIvOrdersCheck = null;
    }
}
