package app.widget.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Marks a RecyclerView adapter by the holder type it binds.
 */
public interface ViewHolderAdapter<VH extends RecyclerView.ViewHolder> {
}
