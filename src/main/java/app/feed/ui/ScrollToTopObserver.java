/*
 * Scrolls the fragment's list to the first item on every change of the view model's visible count;
 * the emitted value itself is not used.
 */
package app.feed.ui;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import androidx.lifecycle.Observer;

public final class ScrollToTopObserver<T> implements Observer {
    public final FeedFragment fragment;

    public ScrollToTopObserver(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public void onChanged(Object o) {
        Integer num = (Integer) o;
        ((PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.xl)).scrollToPosition(0);
    }
}
