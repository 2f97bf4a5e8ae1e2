// Small replacement for linkage-recyclerview (com.kunminx.linkage), which isn't served: a primary list of group titles linked to a secondary list of the groups' headers and items.
package com.kunminx.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The header rows of the secondary list give the primary list its titles. Tapping a title scrolls
 * the secondary list to that group's header; scrolling the secondary list selects the title of the
 * group at its top.
 */
public class LinkageRecyclerView<T extends BaseGroupedItem.ItemInfo> extends LinearLayout {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;

    private final RecyclerView primaryList;
    private final RecyclerView secondaryList;
    private final List<String> titles = new ArrayList<>();
    /** The secondary position of each group's header, in title order. */
    private final List<Integer> headerPositions = new ArrayList<>();
    private List<BaseGroupedItem<T>> items = new ArrayList<>();
    private ILinkagePrimaryAdapterConfig primaryConfig;
    private ILinkageSecondaryAdapterConfig<T> secondaryConfig;
    private boolean gridMode;
    private int selected;

    public LinkageRecyclerView(Context context) {
        this(context, null);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        primaryList = new RecyclerView(context);
        primaryList.setLayoutManager(new LinearLayoutManager(context));
        addView(primaryList, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        secondaryList = new RecyclerView(context);
        addView(secondaryList, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3));
        secondaryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only a drag or fling moves the selection; a jump to a tapped title keeps it.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                int first = ((LinearLayoutManager) secondaryList.getLayoutManager()).findFirstVisibleItemPosition();
                int group = -1;
                for (int i = 0; i < headerPositions.size() && headerPositions.get(i) <= first; i++) {
                    group = i;
                }
                if (group >= 0 && group != selected) {
                    select(group);
                    primaryList.scrollToPosition(group);
                }
            }
        });
    }

    /**
     * getHeaderTextViewId is never called in this stub, so no sticky header stays pinned over the
     * secondary list, unlike the library, which keeps the top group's title there as the list
     * scrolls.
     */
    public void init(List<BaseGroupedItem<T>> linkageItems, ILinkagePrimaryAdapterConfig primaryConfig,
                     ILinkageSecondaryAdapterConfig<T> secondaryConfig) {
        this.items = linkageItems != null ? linkageItems : new ArrayList<>();
        this.primaryConfig = primaryConfig;
        this.secondaryConfig = secondaryConfig;
        primaryConfig.setContext(getContext());
        secondaryConfig.setContext(getContext());
        titles.clear();
        headerPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isHeader) {
                titles.add(items.get(i).header);
                headerPositions.add(i);
            }
        }
        selected = 0;
        primaryList.setAdapter(new PrimaryAdapter());
        secondaryList.setAdapter(new SecondaryAdapter());
        setGridMode(gridMode);
    }

    /** Items in a grid of the config's span count (headers span the row), or one per row. */
    public void setGridMode(boolean grid) {
        gridMode = grid;
        if (grid && secondaryConfig != null) {
            final int span = secondaryConfig.getSpanCountOfGridMode();
            GridLayoutManager manager = new GridLayoutManager(getContext(), span);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < items.size() && !items.get(position).isHeader ? 1 : span;
                }
            });
            secondaryList.setLayoutManager(manager);
        } else {
            secondaryList.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (secondaryList.getAdapter() != null) {
            secondaryList.getAdapter().notifyDataSetChanged();
        }
    }

    private void select(int group) {
        selected = group;
        primaryList.getAdapter().notifyDataSetChanged();
    }

    private class PrimaryAdapter extends RecyclerView.Adapter<LinkagePrimaryViewHolder> {
        @NonNull
        @Override
        public LinkagePrimaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(primaryConfig.getLayoutId(), parent, false);
            return new LinkagePrimaryViewHolder(view, primaryConfig.getGroupTitleViewId());
        }

        @Override
        public void onBindViewHolder(@NonNull final LinkagePrimaryViewHolder holder, int position) {
            final String title = titles.get(position);
            primaryConfig.onBindViewHolder(holder, position == selected, title);
            holder.getView(primaryConfig.getRootViewId()).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int group = holder.getAdapterPosition();
                    select(group);
                    ((LinearLayoutManager) secondaryList.getLayoutManager()).scrollToPositionWithOffset(headerPositions.get(group), 0);
                    primaryConfig.onItemClick(holder, v, title);
                }
            });
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }

    private class SecondaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return position == items.size() ? TYPE_FOOTER : items.get(position).isHeader ? TYPE_HEADER : TYPE_ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_HEADER) {
                return new LinkageSecondaryHeaderViewHolder(inflater.inflate(secondaryConfig.getHeaderLayoutId(), parent, false));
            } else if (viewType == TYPE_FOOTER) {
                return new LinkageSecondaryFooterViewHolder(inflater.inflate(secondaryConfig.getFooterLayoutId(), parent, false));
            }
            int layout = gridMode ? secondaryConfig.getGridLayoutId() : secondaryConfig.getLinearLayoutId();
            return new LinkageSecondaryViewHolder(inflater.inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof LinkageSecondaryHeaderViewHolder) {
                secondaryConfig.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, items.get(position));
            } else if (holder instanceof LinkageSecondaryFooterViewHolder) {
                secondaryConfig.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder, null);
            } else {
                secondaryConfig.onBindViewHolder((LinkageSecondaryViewHolder) holder, items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size() + (secondaryConfig.getFooterLayoutId() != 0 ? 1 : 0);
        }
    }
}
