package app.feed.loadmore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The header or footer row a paged list adds around its items; PagingWrapperAdapter switches it
 * between hidden, loading, error, no-more and retry as paging goes on.
 */
public abstract class LoadMoreHolder extends RecyclerView.ViewHolder {
    /** The adapter view type this row was created for (header or footer). */
    public final int viewType;

    public LoadMoreHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
    }

    public abstract void hide();

    public abstract void showLoading();

    public abstract void showError();

    public abstract void showNoMore();

    public abstract void showRetry();
}
