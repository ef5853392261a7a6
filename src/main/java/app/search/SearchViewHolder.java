/*
 * Keeps the given item view for a RecyclerView and adds nothing to the base ViewHolder.
 */
package app.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 搜索列表的 ViewHolder
 */
public final class SearchViewHolder extends RecyclerView.ViewHolder {
    public SearchViewHolder(View item) {
        super(item);

    }
}
