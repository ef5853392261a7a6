/*
 * Mirrors the view model's load-more state onto the footer of the fragment's paging list. The
 * footer shows a spinner while the next page loads, an error on failure, and has-more or no-more
 * on success. SubjectHistoryFragment registers it on getLoadMoreLiveData, while the first page's
 * state comes through ListStateObserver instead.
 */
package app.practice.history;

import app.feed.loadstate.LoadMoreBottomState;
import app.feed.loadstate.LoadMoreState;
import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class PageStateObserver<T> implements Observer {
    public final SubjectHistoryFragment fragment;

    public PageStateObserver(SubjectHistoryFragment subjectHistoryFragment) {
        this.fragment = subjectHistoryFragment;
    }

    @Override
    public void onChanged(Object o) {
        // Values must be LoadMoreState; bottom states other than these three leave the footer
        // unchanged.
        LoadMoreState loadMoreState = (LoadMoreState) o;
        LoadMoreBottomState bottomState = loadMoreState.bottomState;
        switch (bottomState) {
            case LOADING:
                {
                    // Every branch looks the list up again through the fragment's view cache and
                    // skips the call when it is null, as after the view is destroyed.
                    PagingRecyclerView pagingRecyclerView = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
                    if (pagingRecyclerView != null) {
                        // Each footer call passes 2, the same value PagingLoadListener checks as
                        // the paging direction.
                        pagingRecyclerView.showLoading(2);
                    }
                    break;
                }
            case ERROR:
                {
                    PagingRecyclerView pagingRecyclerView = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
                    if (pagingRecyclerView != null) {
                        pagingRecyclerView.showError(2);
                    }
                    break;
                }
            case SUCCESS:
                {
                    // A null hasMore fails this TRUE check and the footer shows no more.
                    if (Intrinsics.areEqual(loadMoreState.hasMore, Boolean.valueOf(true))) {
                        PagingRecyclerView pagingRecyclerView = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
                        if (pagingRecyclerView != null) {
                            pagingRecyclerView.showHasMore(2);
                        }
                        break;
                    }
                    PagingRecyclerView pagingRecyclerView2 = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
                    if (pagingRecyclerView2 != null) {
                        pagingRecyclerView2.showNoMore(2);
                    }
                    break;
                }
            default:
                break;
        }
    }
}
