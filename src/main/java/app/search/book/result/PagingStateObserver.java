/*
 * LiveData observer that mirrors load-more state onto the footer of the activity's result
 * PagingRecyclerView. Each change is cast to LoadMoreState, and its bottomState chooses the
 * footer: loading, error, or on success has-more or no-more depending on hasMore. Every footer
 * call uses direction 2, the value LoadMoreListener reacts to.
 */
package app.search.book.result;

import app.feed.loadstate.LoadMoreState;
import app.homework.solve.R;

import com.fenrozo.business.search.book.SearchBookActivity;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * 查看底部条的加载状态
 */
public final class PagingStateObserver<T> implements Observer {
    public final SearchBookActivity activity;

    @Override
    public void onChanged(Object o) {
        LoadMoreState state = (LoadMoreState) o;
        switch (state.bottomState) {
            case LOADING:
                ((PagingRecyclerView) this.activity._$_findCachedViewById(R.id.zk)).showLoading(2);
                break;
            case ERROR:
                ((PagingRecyclerView) this.activity._$_findCachedViewById(R.id.zk)).showError(2);
                break;
            case SUCCESS:
                int direction;
                // hasMore is a nullable Boolean, and areEqual treats null as not true. A missing
                // flag therefore shows the no-more footer.
                if (Intrinsics.areEqual(state.hasMore, Boolean.valueOf(true))) {
                    direction = 2;
                    ((PagingRecyclerView) this.activity._$_findCachedViewById(R.id.zk)).showHasMore(direction);
                } else {
                    ((PagingRecyclerView) this.activity._$_findCachedViewById(R.id.zk)).showNoMore(2);
                }
                break;
            // Any other bottomState leaves the footer unchanged.
            default: //ignore
        }
    }

    public PagingStateObserver(SearchBookActivity activity) {
        this.activity = activity;
    }
}
