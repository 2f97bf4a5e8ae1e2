// Small replacement for TransformersLayout (com.zaaach.transformerslayout), which isn't served: a horizontally paged grid of menu items, each cell made through the given Holder, reporting a tapped item's position.
package com.zaaach.transformerslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TransformersLayout<T> extends FrameLayout {

    private final RecyclerView pages;
    private final List<OnTransformersItemClickListener> listeners = new ArrayList<>();
    private TransformersOptions options = new TransformersOptions.Builder().build();
    private PagerSnapHelper snapHelper;
    private List<T> data = new ArrayList<>();
    private TransformersHolderCreator<T> creator;

    public TransformersLayout(Context context) {
        this(context, null);
    }

    public TransformersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context);
        pages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        pages.setAdapter(new PageAdapter());
        // Only the pages are added here, so no scroll bar is drawn under them. The library's
        // TransformersLayout shows a scroll bar that follows the scrolling, styled through its
        // options.
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TransformersLayout<T> apply(TransformersOptions options) {
        this.options = options;
        if (options.pagingMode && snapHelper == null) {
            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(pages);
        } else if (!options.pagingMode && snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
            snapHelper = null;
        }
        pages.getAdapter().notifyDataSetChanged();
        return this;
    }

    public TransformersLayout<T> addOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        listeners.add(listener);
        return this;
    }

    /** Shows the items, lines rows of spanCount cells a page, each cell inflated from the creator's layout. */
    public void load(List<T> data, TransformersHolderCreator<T> creator) {
        this.data = data;
        this.creator = creator;
        pages.getAdapter().notifyDataSetChanged();
    }

    private int pageSize() {
        return Math.max(1, options.lines * options.spanCount);
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return creator == null ? 0 : (data.size() + pageSize() - 1) / pageSize();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout page = new LinearLayout(parent.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder pageHolder, int pageIndex) {
            LinearLayout page = (LinearLayout) pageHolder.itemView;
            page.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(page.getContext());
            int first = pageIndex * pageSize();
            int end = Math.min(data.size(), first + pageSize());
            LinearLayout row = null;
            for (int i = first; i < end; i++) {
                if ((i - first) % options.spanCount == 0) {
                    row = new LinearLayout(page.getContext());
                    row.setWeightSum(options.spanCount);
                    page.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                final int position = i;
                View cell = inflater.inflate(creator.getLayoutId(), row, false);
                Holder<T> holder = creator.createHolder(cell);
                holder.onBind(getContext(), data, data.get(i), i);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (OnTransformersItemClickListener listener : listeners) {
                            listener.onItemClick(position);
                        }
                    }
                });
                row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }
}
