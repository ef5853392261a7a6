package app.feed.loadmore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The header or footer row a paged list adds around its items; PagingWrapperAdapter switches it
 * between hidden, loading, error, no-more and retry as paging goes on.
 */
public abstract class LoadMoreHolder extends RecyclerView.ViewHolder {
    /** Which edge this row loads: 1 for the header (top), 2 for the footer (bottom). */
    public final int loadType;

    public LoadMoreHolder(View itemView, int loadType) {
        super(itemView);
        this.loadType = loadType;
    }

    public abstract void hide();

    public abstract void showLoading();

    public abstract void showError();

    public abstract void showNoMore();

    public abstract void showRetry();
}
