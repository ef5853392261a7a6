/*
 * Handles each load-more result. On success, it shows either the empty state or a refresh, then
 * sets the loading state from hasMore, with null taken as false. On failure, paging is reset.
 */
package app.home.recent2;

import java.util.Collection;

import app.home.recent.RecentLoadMore;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class PageStateObserver<T> implements Observer {
    public final RecentTabFragment fragment;

    @Override
    public void onChanged(Object o) {
        RecentLoadMore recentLoadMore = (RecentLoadMore) o;
        boolean empty;
        if (recentLoadMore.isSuccess()) {
            Boolean hasMore = recentLoadMore.hasMore;
            // Empty only when hasMore is false, the adapter holds no items and this page's data is
            // null or empty. Example: hasMore false with three items already shown still
            // refreshes.
            if (!Intrinsics.areEqual(hasMore, Boolean.valueOf(false)) || !this.fragment.historyAdapter.getItems().isEmpty()) {
                empty = false;
            } else {
                Collection data = recentLoadMore.data;
                empty = data == null || data.isEmpty();
            }
            if (empty) {
                this.fragment.showEmptyState();
            } else {
                this.fragment.refresh();
            }
            RecentTabFragment recentTabFragment = this.fragment;
            Boolean hasMore2 = recentLoadMore.hasMore;
            recentTabFragment.setLoadingState(hasMore2 != null ? hasMore2.booleanValue() : false);
            return;
        }
        this.fragment.resetPaging();
    }

    public PageStateObserver(RecentTabFragment recentTabFragment) {
        this.fragment = recentTabFragment;
    }
}
