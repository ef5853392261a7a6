/*
 * Maps each (LoadState, Boolean) pair that loadNextPage posts onto the paging list footer:
 * loading, error, or after success either the has-more or the no-more footer.
 */
package app.subject.video;

import androidx.lifecycle.Observer;

import app.homework.solve.R;

import com.fenrozo.business.learn.concept.subject.SubjectVideoActivity;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import kotlin.Pair;

public final class PagingStateObserver<T> implements Observer<Pair<? extends LoadState, ? extends Boolean>> {
    public final SubjectVideoActivity activity;

    public PagingStateObserver(SubjectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Pair<? extends LoadState, ? extends Boolean> pair) {
        Pair<? extends LoadState, ? extends Boolean> pair2 = pair;
        // The Boolean is the hasMore flag only for SUCCESS; loadNextPage posts LOADING and ERROR
        // with false, and those branches ignore it.
        switch (((LoadState) pair2.getFirst())) {
            case SUCCESS:
                // Success with hasMore false shows the no-more footer; true shows the has-more
                // footer.
                if (!((Boolean) pair2.getSecond()).booleanValue()) {
                    ((PagingRecyclerView) this.activity._$_findCachedViewById(R.id.zk)).showNoMore(2);
                    break;
                } else {
                    ((PagingRecyclerView) this.activity._$_findCachedViewById(R.id.zk)).showHasMore(2);
                    break;
                }
            case ERROR:
                ((PagingRecyclerView) this.activity._$_findCachedViewById(R.id.zk)).showError(2);
                break;
            case LOADING:
                ((PagingRecyclerView) this.activity._$_findCachedViewById(R.id.zk)).showLoading(2);
                break;
        }
    }
}
