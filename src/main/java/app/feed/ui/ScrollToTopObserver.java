package app.feed.ui;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import i2.p.t;

public final class ScrollToTopObserver<T> implements t {
    public final FeedFragment fragment;

    public ScrollToTopObserver(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    /**
     * Runs on every visible-count emission, whatever the value, passing position 0 to the feed
     * list.
     */
    @Override
    public void a(Object o) {
        Integer num = (Integer) o;
        ((PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.xl)).g(0);
    }
}
