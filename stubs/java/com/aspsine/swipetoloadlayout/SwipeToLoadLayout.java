// Small replacement for SwipeToLoadLayout (com.aspsine), which isn't served: holds the swipe_target list, refreshes on a pull down at its top and loads more on a pull up at its end.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The child with id swipe_target fills the layout; the optional children swipe_refresh_header and
 * swipe_load_more_footer show at its top while refreshing and at its bottom while loading more.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private View headerView;
    private View targetView;
    private View footerView;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    private float downY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = findChild("swipe_refresh_header", Gravity.TOP);
        footerView = findChild("swipe_load_more_footer", Gravity.BOTTOM);
        targetView = findViewById(getResources().getIdentifier("swipe_target", "id", getContext().getPackageName()));
    }

    private View findChild(String idName, int gravity) {
        View child = findViewById(getResources().getIdentifier(idName, "id", getContext().getPackageName()));
        if (child != null) {
            ((LayoutParams) child.getLayoutParams()).gravity = gravity;
            child.setVisibility(GONE);
        }
        return child;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /** true shows the header and calls the refresh listener; false ends the refresh. */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (headerView != null) {
            headerView.setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (refreshing && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /** true shows the footer and calls the load-more listener; false ends the loading. */
    public void setLoadingMore(boolean loadingMore) {
        if (this.loadingMore == loadingMore) {
            return;
        }
        this.loadingMore = loadingMore;
        if (footerView != null) {
            footerView.setVisibility(loadingMore ? VISIBLE : GONE);
        }
        if (loadingMore && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    /** A pull down with the list at its top refreshes, a pull up with the list at its end loads more. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && targetView != null
                && !refreshing && !loadingMore) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && onRefreshListener != null && !targetView.canScrollVertically(-1)) {
                setRefreshing(true);
                return true;
            }
            if (dy < -touchSlop && onLoadMoreListener != null && !targetView.canScrollVertically(1)) {
                setLoadingMore(true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
